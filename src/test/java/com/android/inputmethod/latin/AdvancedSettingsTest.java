/*
 * Checks under Robolectric that the app's launch intent resolves to AdvancedSettings and that
 * clicking the first row of its list, the "Key layout" preference, starts
 * CustomKeyLayoutPreference.
 */
package com.android.inputmethod.latin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdvancedSettingsTest {

	@Test
	public void launcherOpensAdvancedSettingsWhoseEntryStartsTheEditor() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(AdvancedSettings.class.getName(), launch.getComponent().getClassName());

		AdvancedSettings activity = Robolectric.buildActivity(AdvancedSettings.class, launch).setup().get();
		Preference entry = activity.getPreferenceScreen().getPreference(0);
		assertEquals("Key layout", entry.getTitle().toString());
		shadowOf(activity.getListView()).performItemClick(0);

		// Robolectric records the intent started by the click instead of launching it, so its
		// target class can be compared directly.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(CustomKeyLayoutPreference.class.getName(), started.getComponent().getClassName());
	}
}
