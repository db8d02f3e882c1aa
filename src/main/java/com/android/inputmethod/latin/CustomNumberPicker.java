/*
 * NumberPicker that always reports no focused descendant and exposes its value and bounds through
 * getCurrent, setCurrent and setRange, which delegate straight to the platform's value and min/max
 * methods.
 */
package com.android.inputmethod.latin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.NumberPicker;

public class CustomNumberPicker extends NumberPicker {

	public CustomNumberPicker(Context context, AttributeSet set) {
		super(context, set);
	}

	@Override
	public View findFocus() {
		return null;
	}

	public int getCurrent() {
		return getValue();
	}

	public void setCurrent(int current) {
		setValue(current);
	}

	public void setRange(int start, int end) {
		setMinValue(start);
		setMaxValue(end);
	}

}
