/*
 * Drives CustomKeyLayoutPreference under Robolectric by setting and reading its four
 * CustomNumberPicker values, then inspects the default shared preferences it writes. PICKERS,
 * DEFAULTS and EDITED are parallel arrays that set and assertShows walk by the same index. The
 * isEmpty checks expect each test to start with no stored preferences.
 */
package com.android.inputmethod.latin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.moo.android.inputmethod.latin.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CustomKeyLayoutPreferenceTest {
	/**
	 * Height, gap, bottom padding, text size, which differs from the order CustomKeyboardMetrics
	 * stores.
	 */
	private static final int[] PICKERS = {R.id.key_height_number_picker, R.id.key_vertical_gap_number_picker,
			R.id.keyboard_bottom_padding_number_picker, R.id.key_text_size_number_picker};
	// The defaults in res/xml/kbd_qwerty_black.xml, in the order of PICKERS.
	private static final int[] DEFAULTS = {50, 5, 0, 22};
	/**
	 * Each value differs from its DEFAULTS counterpart, so assertShows can tell an edit from a
	 * reset.
	 */
	private static final int[] EDITED = {80, 12, 9, 30};

	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	private static ActivityController<CustomKeyLayoutPreference> open() {
		return Robolectric.buildActivity(CustomKeyLayoutPreference.class).setup();
	}

	private static void set(CustomKeyLayoutPreference activity, int[] values) {
		for (int i = 0; i < PICKERS.length; i++) {
			((CustomNumberPicker) activity.findViewById(PICKERS[i])).setCurrent(values[i]);
		}
	}

	private static void assertShows(int[] expected, CustomKeyLayoutPreference activity) {
		for (int i = 0; i < PICKERS.length; i++) {
			assertEquals(expected[i], ((CustomNumberPicker) activity.findViewById(PICKERS[i])).getCurrent());
		}
	}

	@Test
	public void opensWithTheDefaults() {
		assertShows(DEFAULTS, open().get());
	}

	@Test
	@Config(qualifiers = "land")
	public void saveStoresOnlyTheCurrentOrientationAndReopensWithIt() {
		CustomKeyLayoutPreference activity = open().get();
		set(activity, EDITED);
		activity.findViewById(R.id.custom_keyboard_layout_save_btn).performClick();

		// Under the land qualifier only the landscape key is written.
		assertTrue(prefs.contains("keyboard_metrics_landscape"));
		assertFalse(prefs.contains("keyboard_metrics_portrait"));
		assertTrue(prefs.getBoolean(CustomKeyLayoutPreference.PREF_CUSTOM_KEYBOARD_LAYOUT_CHANGED, false));
		// A fresh activity reads the saved landscape values back into the pickers.
		assertShows(EDITED, open().get());
	}

	@Test
	public void resetShowsTheDefaultsAndStoresNothing() {
		CustomKeyLayoutPreference activity = open().get();
		set(activity, EDITED);
		activity.findViewById(R.id.custom_keyboard_layout_reset_btn).performClick();

		assertShows(DEFAULTS, activity);
		// Reset writes nothing, not even the changed flag.
		assertTrue(prefs.getAll().isEmpty());
	}

	@Test
	public void unsavedValuesSurviveRotation() {
		ActivityController<CustomKeyLayoutPreference> controller = open();
		set(controller.get(), EDITED);
		RuntimeEnvironment.setQualifiers("+land");
		controller.recreate();
		// The unsaved edits are not shown in landscape, yet returning to portrait brings them
		// back, and none of this writes preferences.
		assertShows(DEFAULTS, controller.get());
		RuntimeEnvironment.setQualifiers("+port");
		controller.recreate();

		assertShows(EDITED, controller.get());
		assertTrue(prefs.getAll().isEmpty());
	}

	@Test
	public void formatterPadsToTwoDigits() {
		// Values below ten get a leading zero, while 100 keeps all three digits.
		assertEquals("05", CustomKeyLayoutPreference.CUSTOM_FORMATTER.format(5));
		assertEquals("100", CustomKeyLayoutPreference.CUSTOM_FORMATTER.format(100));
		assertEquals("07", CustomKeyLayoutPreference.CUSTOM_FORMATTER.format(7));
	}
}
