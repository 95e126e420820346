/*
 * Static helpers that convert between String and byte[] in named charsets; every wrapper goes
 * through toBytes or toStr, which map null to null and turn UnsupportedEncodingException into an
 * IllegalStateException.
 */
package com.umeng.message.helper;

import java.io.UnsupportedEncodingException;

public class EncodingUtils {
	public static byte[] toIso88591Bytes(String string) {
		return toBytes(string, "ISO-8859-1");
	}

	public static byte[] toAsciiBytes(String string) {
		return toBytes(string, "US-ASCII");
	}

	/**
	 * UTF-16 output starts with a byte-order mark, so "ab" becomes 6 bytes: FE FF, then 00 61 00
	 * 62.
	 */
	public static byte[] toUtf16Bytes(String string) {
		return toBytes(string, "UTF-16");
	}

	public static byte[] toUtf16BeBytes(String string) {
		return toBytes(string, "UTF-16BE");
	}

	public static byte[] toUtf16LeBytes(String string) {
		return toBytes(string, "UTF-16LE");
	}

	public static byte[] toUtf8Bytes(String string) {
		return toBytes(string, "UTF-8");
	}

	public static byte[] toBytes(String string, String enc) {
		try {
			return string == null ? null : string.getBytes(enc);
		} catch (UnsupportedEncodingException e) {
			throw charsetError(enc, e);
		}
	}

	/**
	 * The message joins the charset name and the caught exception's text with ": "; the exception
	 * is not attached as the cause.
	 */
	private static IllegalStateException charsetError(String charset,
			UnsupportedEncodingException e) {
		return new IllegalStateException(charset + ": " + e);
	}

	public static String toStr(byte[] bytes, String enc) {
		try {
			return bytes == null ? null : new String(bytes, enc);
		} catch (UnsupportedEncodingException e) {
			throw charsetError(enc, e);
		}
	}

	public static String toIso88591Str(byte[] bytes) {
		return toStr(bytes, "ISO-8859-1");
	}

	public static String toAsciiStr(byte[] bytes) {
		return toStr(bytes, "US-ASCII");
	}

	/**
	 * Decoding UTF-16 honours a leading byte-order mark and reads big-endian when there is none.
	 */
	public static String toUtf16Str(byte[] bytes) {
		return toStr(bytes, "UTF-16");
	}

	public static String toUtf16BeStr(byte[] bytes) {
		return toStr(bytes, "UTF-16BE");
	}

	public static String toUtf16LeStr(byte[] bytes) {
		return toStr(bytes, "UTF-16LE");
	}

	public static String toUtf8Str(byte[] bytes) {
		return toStr(bytes, "UTF-8");
	}
}
