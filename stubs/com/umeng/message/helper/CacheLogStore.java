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
		JSONArray stored = read("logs");
		for (int i = 0; i < stored.length(); i++) {
			JSONObject item = stored.getJSONObject(i);
			list.add(new CachedLogEntry(item.optJSONObject("logs"), item.optJSONObject("logs2"), item.getString("msg_id")));
		}
		return list;
	}

	public synchronized ArrayList getMsgs() throws JSONException {
		ArrayList<CachedMsgEntry> list = new ArrayList<CachedMsgEntry>();
		JSONArray stored = read("msgs");
		for (int i = 0; i < stored.length(); i++) {
			JSONObject item = stored.getJSONObject(i);
			list.add(new CachedMsgEntry(item.optJSONObject("msg"), item.getString("method"), item.getString("msg_id"), item.getInt("msg_type")));
		}
		return list;
	}

	/** Keeps one entry per message id: a later one replaces the earlier. */
	public synchronized void putLog(CachedLogEntry entry) throws JSONException {
		put("logs", entry.msgId, new JSONObject().put("logs", entry.header).put("logs2", entry.body).put("msg_id", entry.msgId));
	}

	public synchronized void putMsg(CachedMsgEntry entry) throws JSONException {
		put("msgs", entry.msgId, new JSONObject().put("msg", entry.jsonMsg).put("method", entry.method).put("msg_id", entry.msgId).put("msg_type", entry.msgType));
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
