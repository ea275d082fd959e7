/*
 * Expects values beyond the int or short range to be reduced by remainder, so 2147483648 and 32768
 * both give 1, while in-range values pass unchanged.
 */
package com.galmetec.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TypeUtilTest {

	@Test
	public void largerValuesWrapByRemainder() {
		assertEquals(5, TypeUtil.ConversionInt(5));
		assertEquals(2147483647, TypeUtil.ConversionInt(2147483647L));
		assertEquals(1, TypeUtil.ConversionInt(2147483648L));
		assertEquals(32767, TypeUtil.ConversionShort(32767));
		assertEquals(1, TypeUtil.ConversionShort(32768));
	}
}
