package com.telnotix.util;

public class NumberUtil {
	
	/**
	 * True only for what Long.parseLong accepts. Null, blanks, decimals and values outside the
	 * long range give false.
	 */
	public static boolean isLong(String value) {
		boolean flag = false;
		try {
			Long.parseLong(value);
			flag = true;
		} catch (NumberFormatException e) {
			flag = false;
		}
		return flag;
	}

}
