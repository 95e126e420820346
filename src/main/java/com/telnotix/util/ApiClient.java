/*
 * Builds each request URL at send time from the shopapi preference, keeps every in-flight request
 * by path so it can be cancelled, and gets replies back from the xUtils callbacks through
 * handleResponse, which clears the entry and forwards the body.
 */
package com.telnotix.util;

import android.content.Context;

import com.telnotix.component.request.ResponseCallback;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.http.cookie.DbCookieStore;
import org.xutils.x;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sends a request's JSON to the shop API stored in "userInfo" (shopapi + "/" + path, form field
 * "json") and hands the reply, with the same path instance, to the one registered ResponseCallback.
 */
public class ApiClient {
	/**
	 * Written by CookieUploadCallback after a successful upload.
	 */
	DbCookieStore cookieStore;
	private ResponseCallback callback;
	private final HashMap<String, Callback.Cancelable> pending = new HashMap<String, Callback.Cancelable>();

	public void addResponseListener(ResponseCallback callback) {
		// Replaces any earlier callback; only one receives replies.
		this.callback = callback;
	}

	public void sendRequest(String path, String json) {
		sendFileRequest(path, json, null, null);
	}

	public void sendFileRequest(String path, String json, String fieldName, ArrayList<String> files) {
		String base = x.app().getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("shopapi", "");
		// Trailing slashes of the base are stripped first, so a base ending in two slashes still
		// joins the path with exactly one.
		RequestParams params = new RequestParams(base.replaceAll("/+$", "") + "/" + path);
		params.addBodyParameter("json", json);
		if (files != null) {
			params.setMultipart(true);
			for (String file : files)
				params.addBodyParameter(fieldName, new File(file));
		}
		// A second request to the same path replaces the first one's entry, so cancelRequest then
		// cancels only the newer request.
		pending.put(path, x.http().post(params, files == null ? new CookieRequestCallback(this, path) : new CookieUploadCallback(this, path)));
	}

	public void cancelRequest(String path) {
		Callback.Cancelable c = pending.remove(path);
		if (c != null)
			c.cancel();
	}

	void handleResponse(String url, String body) {
		pending.remove(url);
		if (callback != null)
			callback.onResponse(url, body);
	}
}
