package com.galmetec.util;

public class TypeUtil {

	public static int ConversionInt(long value){
		// Larger values wrap by remainder, e.g. 2147483648 becomes 1.
		if (value>2147483647 || value<-2147483648) {
			value =value % 2147483647;
		}
		return Integer.parseInt(String.valueOf(value));
	}


	public static short ConversionShort(long value){
		if (value>32767 || value<-32768) {
			value =value % 32767;
		}
		return Short.parseShort(String.valueOf(value));
	}
}
