/*
 * Checks that ArraysUtilities.fill overwrites every element of int and char arrays, leaves a
 * zero-length array as it is, and throws NullPointerException for null.
 */
package com.android.inputmethod.latin.utilities;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class ArraysUtilitiesTest {

	@Test
	public void fillSetsEveryElementAndLeavesAnEmptyArray() {
		int[] ints = new int[3];
		ArraysUtilities.fill(ints, 7);
		assertArrayEquals(new int[] {7, 7, 7}, ints);
		char[] chars = new char[2];
		ArraysUtilities.fill(chars, 'x');
		assertArrayEquals(new char[] {'x', 'x'}, chars);
		int[] empty = new int[0];
		ArraysUtilities.fill(empty, 7);
		assertArrayEquals(new int[0], empty);
	}

	@Test(expected = NullPointerException.class)
	public void fillOfNullThrows() {
		// The cast picks the int[] overload, because a bare null would match both.
		ArraysUtilities.fill((int[]) null, 7);
	}
}
