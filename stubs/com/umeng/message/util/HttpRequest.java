// Stand-in for the http-request copy inside the Umeng push SDK (no registry serves the push SDK): only its Base64 encoder b.a(byte[]).
package com.umeng.message.util;

import android.util.Base64;

public class HttpRequest {
	public static class b {
		public static String a(byte[] input) {
			return Base64.encodeToString(input, Base64.NO_WRAP);
		}
	}
}
