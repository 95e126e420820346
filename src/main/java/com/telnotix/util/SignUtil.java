/*
 * Builds request signing values: an HMAC-MD5 of data under a key as lowercase hex, a nine-digit
 * random string, and the current Unix time in seconds.
 */
package com.telnotix.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SignUtil {
	private final static String HMAC_SHA1_ALGORITHM = "HmacSHA1";
	private final static String HMAC_MD5_ALGORITHM = "HmacMD5";
	public static String signWithDefaultKey(String data) {
		return sign(data, "YOUR_APP_KEY");
	}

	public static String sign(String data, String key) {
		return hmacMd5(data, key);
	}

	private static String hmacMd5(String value, String key) {
		byte[] keyBytes;
		Mac mac = null;
		// Both the key and, below, the value are turned into bytes with the platform default
		// charset.
		keyBytes = key.getBytes();
		SecretKeySpec signingKey = new SecretKeySpec(keyBytes, HMAC_MD5_ALGORITHM);
		try {
			mac = Mac.getInstance(HMAC_MD5_ALGORITHM);
			mac.init(signingKey);
		} catch (NoSuchAlgorithmException | InvalidKeyException e) {
			e.printStackTrace();
		}
		assert mac != null;
		byte[] rawHmac = mac.doFinal(value.getBytes());
		return toHex(rawHmac);
	}

	/**
	 * Masking with 0xFF maps negative bytes to 0 to 255, and single hex digits get a leading zero:
	 * -1 gives "ff", 10 gives "0a". An MD5 MAC is 16 bytes, so the result has 32 characters.
	 */
	private static String toHex(byte[] data) {
	      String result="";
	      for (byte b : data) {
	    	  String hex = Integer.toHexString(b & 0xFF);
	    	  if (hex.length() == 1) {
	    		  result+= "0" + hex;
	    	      } else {
	    	    	  result+= hex;
	    	      }
	      }
	      return result;
	}

	public static String randomDigits() {
		StringBuilder sb = new StringBuilder();
		// Nine digits from 0 to 9 each, so leading zeros are possible and the length is always 9.
		for (int i = 0; i < 9; i++) {
			sb.append(new Random().nextInt(10));
		}
		return sb.toString();
	}
	
	public static String timestamp() {
		Calendar calendar =  Calendar.getInstance();
		// getTimeInMillis counts from the epoch whatever the time zone, so this returns Unix
		// seconds, e.g. 1500 ms gives "1".
		calendar.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
		return calendar.getTimeInMillis() / 1000 + "";
	}
	
}
