// Stand-in for the Umeng push SDK's string helper (no registry serves the push SDK).
package com.umeng.message.helper;

public class StringChecker {
	public static boolean isNullOrEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
