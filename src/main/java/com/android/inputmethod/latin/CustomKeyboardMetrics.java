/*
 * Holds the keyboard's four dimensions and moves them between two stores: a comma-separated string
 * in the default shared preferences, and the attributes on the root element of a keyboard XML
 * resource. loadSavedKeyboardMetrics compares the display height with its width to choose the
 * preference key, then splits the stored string. If nothing is stored under that key, it falls
 * back to loadDefaultKeyboardMetrics with kbd_qwerty_black. The order in which
 * persistKeyboardMetrics joins the values must match the order in which loading parses them.
 */
package com.android.inputmethod.latin;

import java.io.IOException;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParserException;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.WindowManager;

import com.moo.android.inputmethod.latin.free.R;

/**
 * Key height, vertical gap, text size and bottom padding of the keyboard in one orientation.
 */
public class CustomKeyboardMetrics implements Serializable {
	private static final long serialVersionUID = 1L;

	public int keyHeight;
	public int keyVerticalGap;
	public int keyTextSize;
	public int keyboardBottomPadding;

	/**
	 * Stores the four values, comma separated, under key in the default shared preferences.
	 */
	public void persistKeyboardMetrics(Context context, String key) {
		// Order is height, gap, text size, padding, so the kbd_qwerty_black defaults become
		// "50,5,22,0". Only the two orientation keys below are ever read back.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString(key, keyHeight + "," + keyVerticalGap + "," + keyTextSize + "," + keyboardBottomPadding)
				.commit();
	}

	/**
	 * Reads the values saved for the current orientation (a square display counts as portrait), or
	 * the defaults of kbd_qwerty_black where none are saved.
	 */
	public void loadSavedKeyboardMetrics(Context context) {
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// A 1080 by 1080 display takes the portrait key.
		String key = display.getHeight() >= display.getWidth() ? "keyboard_metrics_portrait" : "keyboard_metrics_landscape";
		String saved = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
		if(saved == null) {
			loadDefaultKeyboardMetrics(context, R.xml.kbd_qwerty_black);
			return;
		}
		// A stored string with fewer than four fields throws ArrayIndexOutOfBoundsException, and a
		// field that is not an integer throws NumberFormatException.
		String[] values = saved.split(",");
		keyHeight = Integer.parseInt(values[0]);
		keyVerticalGap = Integer.parseInt(values[1]);
		keyTextSize = Integer.parseInt(values[2]);
		keyboardBottomPadding = Integer.parseInt(values[3]);
	}

	/**
	 * Reads the four values from the attributes of the keyboard XML's root element.
	 */
	public void loadDefaultKeyboardMetrics(Context context, int xmlResId) {
		XmlResourceParser parser = context.getResources().getXml(xmlResId);
		try {
			// The binary parser starts before START_DOCUMENT; nextTag then moves to the root element.
			parser.next();
			parser.nextTag();
			// A missing attribute gives null, which makes parseInt throw NumberFormatException.
			keyHeight = Integer.parseInt(parser.getAttributeValue(null, "keyHeight"));
			keyVerticalGap = Integer.parseInt(parser.getAttributeValue(null, "keyVerticalGap"));
			keyTextSize = Integer.parseInt(parser.getAttributeValue(null, "keyTextSize"));
			keyboardBottomPadding = Integer.parseInt(parser.getAttributeValue(null, "keyboardBottomPadding"));
		} catch(XmlPullParserException | IOException e) {
			// Parser failures become unchecked, so callers need not declare them.
			throw new IllegalStateException(e);
		} finally {
			// Runs even when parsing throws, so the parser is always released.
			parser.close();
		}
	}
}
