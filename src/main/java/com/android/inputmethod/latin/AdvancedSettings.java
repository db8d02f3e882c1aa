/*
 * Shows a settings screen whose preferences are all inflated from the advanced_settings XML
 * resource.
 */
package com.android.inputmethod.latin;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.moo.android.inputmethod.latin.free.R;

/**
 * Activity for Advanced Settings.
 */
public class AdvancedSettings extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        addPreferencesFromResource(R.xml.advanced_settings);
    }
}
