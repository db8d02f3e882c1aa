/*
 * Full-screen editor for four keyboard metrics: key height, vertical gap, key text size and bottom
 * padding. It edits them for whichever orientation the screen is in when the activity is created.
 * onCreate builds the views and records the orientation. onResume fills the pickers from a
 * CustomKeyboardMetrics read from saved settings, unless one came back through the instance-state
 * bundle. Save copies picker values into that orientation's metrics, persists them and raises a
 * changed flag; Reset refills the pickers from the keyboard resource's defaults.
 */
package com.android.inputmethod.latin;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.NumberPicker;

import com.moo.android.inputmethod.latin.free.R;

public class CustomKeyLayoutPreference extends Activity{
	static final String LOG_TAG = "CustomKeyLayoutPreference";
	/**
	 * Preference key set to true in the default shared preferences each time Save is pressed.
	 */
	public static final String PREF_CUSTOM_KEYBOARD_LAYOUT_CHANGED = "customKeyboardLayoutChanged";

	private CustomNumberPicker mKeyHeightNumberPicker;
	private CustomNumberPicker mKeyVerticalGapNumberPicker;
	private CustomNumberPicker mKeyboardBottomPaddingNumberPicker;
	private CustomNumberPicker mKeyTextSizeNumberPicker;
	private Button mSaveButton;
	private Button mResetButton;
	/**
	 * Both orientations are held separately so the saved bundle can carry each one; a field stays
	 * null until the bundle, onResume or Reset fills it.
	 */
	private CustomKeyboardMetrics landscapeMetrics;
	private CustomKeyboardMetrics portraitMetrics;
	/**
	 * True when display height is at least its width, so a square display counts as portrait; it
	 * decides which metrics object and storage key are used.
	 */
	private boolean isPortrait;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Requesting a window feature has to happen before setContentView, which the platform
		// requires before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.pref_custom_keyboard_layout);
		initViews();

		Display display = getWindowManager().getDefaultDisplay();	
		// For example, 1080x1920 gives portrait and 1920x1080 gives landscape.
		isPortrait = (display.getHeight() >= display.getWidth());

	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState){
		super.onRestoreInstanceState(savedInstanceState);
		// This runs between onCreate and onResume; because the restored objects are non-null,
		// onResume keeps these unsaved edits instead of reloading the stored values.
		portraitMetrics = (CustomKeyboardMetrics)savedInstanceState.getSerializable("portrait-metrics");
		landscapeMetrics = (CustomKeyboardMetrics)savedInstanceState.getSerializable("landscape-metrics");
	}
	@Override
	protected void onSaveInstanceState (Bundle outState){
		super.onSaveInstanceState(outState);
		// Picker values are copied into the current orientation's metrics so edits not yet saved
		// survive recreation of the activity.
		if(isPortrait) {
			portraitMetrics.keyHeight = mKeyHeightNumberPicker.getCurrent();
			portraitMetrics.keyVerticalGap = mKeyVerticalGapNumberPicker.getCurrent();
			portraitMetrics.keyTextSize = mKeyTextSizeNumberPicker.getCurrent();
			portraitMetrics.keyboardBottomPadding = mKeyboardBottomPaddingNumberPicker.getCurrent();
		} else {
			landscapeMetrics.keyHeight = mKeyHeightNumberPicker.getCurrent();
			landscapeMetrics.keyVerticalGap = mKeyVerticalGapNumberPicker.getCurrent();
			landscapeMetrics.keyTextSize = mKeyTextSizeNumberPicker.getCurrent();
			landscapeMetrics.keyboardBottomPadding = mKeyboardBottomPaddingNumberPicker.getCurrent();

		}
		if(portraitMetrics != null) {
			outState.putSerializable("portrait-metrics", portraitMetrics);
		}
		if(landscapeMetrics != null) {
			outState.putSerializable("landscape-metrics", landscapeMetrics);
		}
	}
	private void initViews() {
		mSaveButton = findViewById(R.id.custom_keyboard_layout_save_btn);
		mSaveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(isPortrait){
					portraitMetrics.keyHeight = mKeyHeightNumberPicker.getCurrent();
					portraitMetrics.keyVerticalGap = mKeyVerticalGapNumberPicker.getCurrent();
					portraitMetrics.keyTextSize = mKeyTextSizeNumberPicker.getCurrent();
					portraitMetrics.keyboardBottomPadding = mKeyboardBottomPaddingNumberPicker.getCurrent();
					// Each orientation persists under its own key, so portrait and landscape
					// layouts are stored independently.
					portraitMetrics.persistKeyboardMetrics(CustomKeyLayoutPreference.this, "keyboard_metrics_portrait");
				}else{
					landscapeMetrics.keyHeight = mKeyHeightNumberPicker.getCurrent();
					landscapeMetrics.keyVerticalGap = mKeyVerticalGapNumberPicker.getCurrent();
					landscapeMetrics.keyTextSize = mKeyTextSizeNumberPicker.getCurrent();
					landscapeMetrics.keyboardBottomPadding = mKeyboardBottomPaddingNumberPicker.getCurrent();
					landscapeMetrics.persistKeyboardMetrics(CustomKeyLayoutPreference.this, "keyboard_metrics_landscape");
				}

				SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(CustomKeyLayoutPreference.this);
				SharedPreferences.Editor editor = sp.edit();
				// commit writes synchronously, so the flag is stored before the click handler
				// returns.
				editor.putBoolean(CustomKeyLayoutPreference.PREF_CUSTOM_KEYBOARD_LAYOUT_CHANGED, true);
				editor.commit();
			}

		});

		mResetButton = findViewById(R.id.custom_keyboard_layout_reset_btn);
		mResetButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reset works on the current orientation only, creating its metrics object if none
				// exists yet.
				CustomKeyboardMetrics ckm;
				if(isPortrait){
					if(portraitMetrics == null)
						portraitMetrics = new CustomKeyboardMetrics();

					ckm = portraitMetrics;
				}else{
					if(landscapeMetrics == null)
						landscapeMetrics = new CustomKeyboardMetrics();

					ckm = landscapeMetrics;
				}

				// Defaults come from the kbd_qwerty_black keyboard resource and are then pushed
				// into the pickers; Save still has to be pressed to write them.
				ckm.loadDefaultKeyboardMetrics(CustomKeyLayoutPreference.this, R.xml.kbd_qwerty_black);
				mKeyHeightNumberPicker.setCurrent(ckm.keyHeight);				
				mKeyVerticalGapNumberPicker.setCurrent(ckm.keyVerticalGap);
				mKeyboardBottomPaddingNumberPicker.setCurrent(ckm.keyboardBottomPadding);
				mKeyTextSizeNumberPicker.setCurrent(ckm.keyTextSize);
			}

		});

		// The listeners above read these fields only when clicked, by which time these lookups
		// have assigned them.
		mKeyHeightNumberPicker = findViewById(R.id.key_height_number_picker);
		mKeyVerticalGapNumberPicker = findViewById(R.id.key_vertical_gap_number_picker);
		mKeyboardBottomPaddingNumberPicker = findViewById(R.id.keyboard_bottom_padding_number_picker);
		mKeyTextSizeNumberPicker = findViewById(R.id.key_text_size_number_picker);
	}

	@Override
	protected void onResume() {
		super.onResume();

		CustomKeyboardMetrics ckm;
		if(isPortrait) {
			// Stored values are loaded only when no metrics object exists yet, so values restored
			// from the bundle or set by Reset are not overwritten.
			if(portraitMetrics == null) {
				portraitMetrics = new CustomKeyboardMetrics();
				portraitMetrics.loadSavedKeyboardMetrics(this);
			}
			ckm = portraitMetrics;
		} else {
			if(landscapeMetrics == null) {
				landscapeMetrics = new CustomKeyboardMetrics();
				landscapeMetrics.loadSavedKeyboardMetrics(this);
			}
			ckm = landscapeMetrics;
		}


		// Ranges are set before the values, so each stored value is applied against these bounds
		// rather than the picker's previous ones.
		mKeyVerticalGapNumberPicker.setRange(0, 30);
		mKeyHeightNumberPicker.setRange(20, 100);
		mKeyTextSizeNumberPicker.setRange(10, 50);
		mKeyboardBottomPaddingNumberPicker.setRange(0, 30);

		mKeyHeightNumberPicker.setCurrent(ckm.keyHeight);				
		mKeyVerticalGapNumberPicker.setCurrent(ckm.keyVerticalGap);
		mKeyboardBottomPaddingNumberPicker.setCurrent(ckm.keyboardBottomPadding);
		mKeyTextSizeNumberPicker.setCurrent(ckm.keyTextSize);
		Log.e(LOG_TAG, "Height: " + ckm.keyHeight + " Gap: " + ckm.keyVerticalGap + " textSize: " + ckm.keyTextSize + " bottomPadding: " + ckm.keyboardBottomPadding);

	}

	/**
	 * Pads each value to two digits, for example 7 becomes "07" and 42 stays "42"; the shared
	 * builder is cleared on every call so the result holds only the latest value.
	 */
	public static final NumberPicker.Formatter CUSTOM_FORMATTER = new NumberPicker.Formatter() {
		final StringBuilder mBuilder = new StringBuilder();
		final java.util.Formatter mFmt = new java.util.Formatter(mBuilder);
		final Object[] mArgs = new Object[1];
		public String format(int value) {
			mArgs[0] = value;
			mBuilder.delete(0, mBuilder.length());
			mFmt.format("%02d", mArgs);
			return mFmt.toString();
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
	}
}
