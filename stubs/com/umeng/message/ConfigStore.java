// Stand-in for the Umeng push SDK's config store (no registry serves the push SDK): the device token the
// stand-in sender handed out and the location upload interval, in the prefs file "umeng_push_config".
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigStore {
	/** Seconds between location uploads when nothing else was set. */
	static final int DEFAULT_INTERVAL = 1800;
	private final SharedPreferences prefs;

	private ConfigStore(Context context) {
		prefs = context.getSharedPreferences("umeng_push_config", Context.MODE_PRIVATE);
	}

	public static ConfigStore getInstance(Context context) {
		return new ConfigStore(context.getApplicationContext());
	}

	public int getInterval() {
		return prefs.getInt("interval", DEFAULT_INTERVAL);
	}

	public String getDeviceToken() {
		return prefs.getString("device_token", "");
	}

	void setDeviceToken(String token) {
		prefs.edit().putString("device_token", token).commit();
	}
}
