// Stand-in for the Umeng push service's side of the push SDK (no registry serves the push SDK; the service is
// not rebuilt): every send is recorded, URL and body, as one JSON line in the app's file "umeng_push_service.log",
// and registration hands out a device token, one per device id, kept in the prefs file "umeng_push_service".
// deliver(...) stands in for the service's console: it pushes a message (title, text) to the app.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.log.UmLog;
import com.umeng.message.helper.EncodingUtils;
import com.umeng.message.helper.UrlQueryBuilder;

import org.json.JSONObject;

import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.io.IOException;

public class MessageSender {
	static final String LOG_FILE = "umeng_push_service.log";
	static final String HOST = "https://msg.umeng.com/", BACKUP_HOST = "https://msg.umengcloud.com/";
	final MessageManager manager;

	MessageSender(MessageManager manager) {
		this.manager = manager;
	}

	/** Sends a message (title, text) to the app on this device: its message handler gets it on the main thread. */
	public static void deliver(Context context, final String title, final String text) {
		final PushAgent.MessageHandler handler = PushAgent.getInstance(context).manager.messageHandler;
		if (handler != null)
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					handler.handleMessage(title, text);
				}
			});
	}

	/** Registers the device and hands the token out to the manager. */
	void trackRegister(JSONObject params, boolean primary) throws Exception {
		send("push/register", params, primary);
		SharedPreferences tokens = manager.context.getSharedPreferences("umeng_push_service", Context.MODE_PRIVATE);
		String device = params.optString("device_id");
		if (!tokens.contains(device))
			tokens.edit().putString(device, UUID.randomUUID().toString().replace("-", "")).commit();
		manager.onRegistered(tokens.getString(device, ""));
	}

	void uploadDeviceInfo(JSONObject params, boolean primary) throws Exception {
		send("push/device_info", params, primary);
	}

	/** A failed location upload is only logged: the next start sends a newer one. */
	void uploadLocation(JSONObject params, boolean primary) {
		try {
			send("push/location", params, primary);
		} catch (Exception e) {
			UmLog.info(MessageManager.TAG, e.toString());
		}
	}

	void sendLog(String path, JSONObject body) throws Exception {
		send(path, body, true);
	}

	private synchronized void send(String path, JSONObject body, boolean primary) throws Exception {
		Map<String, Object> query = new LinkedHashMap<String, Object>();
		query.put("package", manager.context.getPackageName());
		query.put("ts", System.currentTimeMillis());
		String url = UrlQueryBuilder.buildUrl(query, (primary ? HOST : BACKUP_HOST) + path);
		try {
			FileOutputStream out = manager.context.openFileOutput(LOG_FILE, Context.MODE_APPEND);
			out.write(EncodingUtils.toUtf8Bytes(new JSONObject().put("url", url).put("body", body) + "\n"));
			out.close();
		} catch (IOException e) {
			throw new Exception(ResponseCodes.FAILURE_MARKER + ": " + url + ": " + e);
		}
	}
}
