/*
 * Tells whether a string parses as a signed decimal long; null, empty and out-of-range text give
 * false.
 */
package com.telnotix.util;

public class NumberUtil {
	
	public static boolean isLong(String value) {
		boolean valid = false;
		try {
			Long.parseLong(value);
			valid = true;
		} catch (NumberFormatException e) {
			valid = false;
		}
		return valid;
	}

}
