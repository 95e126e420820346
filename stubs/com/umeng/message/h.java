// Stand-in for the Umeng push SDK's agent (obfuscated name h as the app calls it); not the real SDK.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The push agent: a(context) gives an agent, g() records that the app was started (the
 * launch count and time kept in the "umeng_push" preferences).
 */
public class h {
	private final SharedPreferences prefs;

	private h(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
	}

	public static h a(Context context) {
		return new h(context);
	}

	public void g() {
		prefs.edit().putInt("app_start_count", prefs.getInt("app_start_count", 0) + 1).putLong("app_start_time", System.currentTimeMillis()).apply();
	}
}
