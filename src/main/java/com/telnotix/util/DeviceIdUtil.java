/*
 * Returns ANDROID_ID when it is non-empty; otherwise it reads, or on first use creates and stores,
 * a random UUID in the "device" preferences.
 */
package com.telnotix.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The device's ANDROID_ID, or else a random id kept in the "device" preferences.
 */
public class DeviceIdUtil {
	public static String getUdid(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (!TextUtils.isEmpty(id))
			return id;
		SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
		id = prefs.getString("udid", "");
		if (TextUtils.isEmpty(id)) {
			id = UUID.randomUUID().toString();
			// commit writes synchronously, so the next call reads this same id back.
			prefs.edit().putString("udid", id).commit();
		}
		return id;
	}
}
