/*
 * Overwrites every element of an int or char array with a single value, caching the length before
 * the loop; a null array throws NullPointerException.
 */
package com.android.inputmethod.latin.utilities;

/**
 * Some utilities for working with arrays more easily.
 *
 */
public class ArraysUtilities {
    public static final void fill(final int[] toFill, final int value) {
        for (int i = 0, l = toFill.length; i < l; ++i) {
            toFill[i] = value;
        }
    }
    public static final void fill(final char[] toFill, final char value) {
        for (int i = 0, l = toFill.length; i < l; ++i) {
            toFill[i] = value;
        }
    }
}
