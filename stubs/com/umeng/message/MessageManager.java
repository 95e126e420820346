// Stand-in for the Umeng push SDK's message tracker (no registry serves the push SDK): it runs the SDK's five
// tasks (register tracking, resending cached message and action logs, device info and location upload) one
// after another on its own thread, against the stand-in service MessageSender.
package com.umeng.message;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.message.helper.CacheLogStore;
import com.umeng.message.helper.PushManifestCheck;

import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MessageManager {
	static final String TAG = "MessageManager";
	static volatile boolean cacheLogSending, cacheMsgSending, deviceInfoSending, registerTracking;
	static MessageSender sender;
	private static final ExecutorService executor = Executors.newSingleThreadExecutor();
	final Context context;
	IUmengRegisterCallback registerCallback;
	PushAgent.MessageHandler messageHandler;

	MessageManager(Context context) {
		this.context = context;
		sender = new MessageSender(this);
	}

	/** What the app's start runs: the manifest check, then the five tasks in order. */
	void start() {
		PushManifestCheck.check(context);
		if (!registerTracking) {
			registerTracking = true;
			executor.execute(new RegisterTrackTask(this));
		}
		if (!cacheMsgSending) {
			cacheMsgSending = true;
			executor.execute(new CachedMsgSendTask(this));
		}
		if (!cacheLogSending) {
			cacheLogSending = true;
			executor.execute(new CachedLogSendTask(this));
		}
		if (!deviceInfoSending) {
			deviceInfoSending = true;
			executor.execute(new DeviceInfoUploadTask(this));
		}
		byte[] location = lastLocation();
		if (location != null)
			executor.execute(new LocationUploadTask(this, location));
	}

	/** The last known position ("latitude,longitude") of any enabled provider, if the app may read it. */
	private byte[] lastLocation() {
		if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
			return null;
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		for (String provider : lm.getProviders(true)) {
			Location location = lm.getLastKnownLocation(provider);
			if (location != null)
				return (location.getLatitude() + "," + location.getLongitude()).getBytes();
		}
		return null;
	}

	JSONObject buildDeviceParams() throws Exception {
		JSONObject params = buildLocationParams();
		params.put("package", context.getPackageName());
		params.put("app_version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
		params.put("os", "android");
		params.put("os_version", Build.VERSION.RELEASE);
		params.put("model", Build.MODEL);
		return params;
	}

	JSONObject buildLocationParams() throws Exception {
		JSONObject params = new JSONObject();
		params.put("device_id", deviceId());
		params.put("device_token", ConfigStore.getInstance(context).getDeviceToken());
		params.put("ts", System.currentTimeMillis());
		return params;
	}

	private String deviceId() {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	/** A debuggable build registers as a test device, signed with its device id. */
	String getTestDeviceSign() {
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? deviceId() : null;
	}

	/** Sends one message log; sent it leaves the cache, failed it stays there and the error goes on. */
	void sendMessageLog(JSONObject jsonMsg, String method, String msgId, int msgType) throws Exception {
		CacheLogStore store = CacheLogStore.getInstance(context);
		try {
			sender.sendLog("push/msg_log", new JSONObject().put("msg_id", msgId).put("msg_type", msgType).put("action", method).put("msg", jsonMsg));
			store.removeMsg(msgId);
		} catch (Exception e) {
			store.putMsg(new CacheLogStore.CachedMsgEntry(jsonMsg, method, msgId, msgType));
			throw e;
		}
	}

	/** Sends one message-action log (header and body); sent it leaves the cache, failed it stays there. */
	static void sendMsgLog(MessageManager manager, JSONObject header, JSONObject body, String msgId) throws Exception {
		CacheLogStore store = CacheLogStore.getInstance(manager.context);
		try {
			sender.sendLog("push/log", new JSONObject().put("msg_id", msgId).put("header", header).put("body", body));
			store.removeLog(msgId);
		} catch (Exception e) {
			store.putLog(new CacheLogStore.CachedLogEntry(header, body, msgId));
			throw e;
		}
	}

	/** The token the service handed out is kept and given to the app's callback on the main thread. */
	void onRegistered(final String token) {
		ConfigStore.getInstance(context).setDeviceToken(token);
		final IUmengRegisterCallback callback = registerCallback;
		if (callback != null)
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					callback.onRegistered(token);
				}
			});
	}
}
