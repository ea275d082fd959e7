/*
 * Narrows a long to int or short, reducing out-of-range values by remainder before parsing.
 */
package com.galmetec.util;

public class TypeUtil {

	public static int ConversionInt(long value){
		if (value>Integer.MAX_VALUE || value<Integer.MIN_VALUE) {
			// For example, 2147483648 % 2147483647 gives 1.
			value =value % Integer.MAX_VALUE;
		}
		return Integer.parseInt(String.valueOf(value));
	}


	public static short ConversionShort(long value){
		if (value>Short.MAX_VALUE || value<Short.MIN_VALUE) {
			value =value % Short.MAX_VALUE;
		}
		return Short.parseShort(String.valueOf(value));
	}
}
