// Stand-in for the Umeng push SDK's cache of unsent logs (no registry serves the push SDK): message logs and
// message-action logs that failed to send, kept as JSON arrays in the prefs file "umeng_cache_log" until sent.
package com.umeng.message.helper;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class CacheLogStore {
	private final SharedPreferences prefs;

	private CacheLogStore(Context context) {
		prefs = context.getSharedPreferences("umeng_cache_log", Context.MODE_PRIVATE);
	}

	public static CacheLogStore getInstance(Context context) {
		return new CacheLogStore(context.getApplicationContext());
	}

	public static class CachedLogEntry {
		public final JSONObject header, body;
		public final String msgId;

		public CachedLogEntry(JSONObject header, JSONObject body, String msgId) {
			this.header = header;
			this.body = body;
			this.msgId = msgId;
		}
	}

	public static class CachedMsgEntry {
		public final JSONObject jsonMsg;
		public final String method, msgId;
		public final int msgType;

		public CachedMsgEntry(JSONObject jsonMsg, String method, String msgId, int msgType) {
			this.jsonMsg = jsonMsg;
			this.method = method;
			this.msgId = msgId;
			this.msgType = msgType;
		}
	}

	public synchronized ArrayList getLogs() throws JSONException {
		ArrayList<CachedLogEntry> list = new ArrayList<CachedLogEntry>();
		JSONArray a = read("logs");
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			list.add(new CachedLogEntry(o.optJSONObject("logs"), o.optJSONObject("logs2"), o.getString("msg_id")));
		}
		return list;
	}

	public synchronized ArrayList getMsgs() throws JSONException {
		ArrayList<CachedMsgEntry> list = new ArrayList<CachedMsgEntry>();
		JSONArray a = read("msgs");
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			list.add(new CachedMsgEntry(o.optJSONObject("msg"), o.getString("method"), o.getString("msg_id"), o.getInt("msg_type")));
		}
		return list;
	}

	/** Keeps one entry per message id: a later one replaces the earlier. */
	public synchronized void putLog(CachedLogEntry e) throws JSONException {
		put("logs", e.msgId, new JSONObject().put("logs", e.header).put("logs2", e.body).put("msg_id", e.msgId));
	}

	public synchronized void putMsg(CachedMsgEntry e) throws JSONException {
		put("msgs", e.msgId, new JSONObject().put("msg", e.jsonMsg).put("method", e.method).put("msg_id", e.msgId).put("msg_type", e.msgType));
	}

	public synchronized void removeLog(String msgId) throws JSONException {
		put("logs", msgId, null);
	}

	public synchronized void removeMsg(String msgId) throws JSONException {
		put("msgs", msgId, null);
	}

	private JSONArray read(String key) throws JSONException {
		return new JSONArray(prefs.getString(key, "[]"));
	}

	private void put(String key, String msgId, JSONObject entry) throws JSONException {
		JSONArray old = read(key), now = new JSONArray();
		for (int i = 0; i < old.length(); i++)
			if (!msgId.equals(old.getJSONObject(i).optString("msg_id")))
				now.put(old.getJSONObject(i));
		if (entry != null)
			now.put(entry);
		prefs.edit().putString(key, now.toString()).commit();
	}
}
