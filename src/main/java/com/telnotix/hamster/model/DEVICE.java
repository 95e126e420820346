/*
 * Keeps one process-wide device record, created eagerly and reached through getInstance. Callers
 * set udid, client and code through the setters, and toJson copies their current values into a
 * fresh JSON object each time it is called.
 */
package com.telnotix.hamster.model;

import org.json.JSONException;
import org.json.JSONObject;

public class DEVICE {
	private static final DEVICE instance = new DEVICE();
	private String udid;
	private String client;
	private String code;

	public static DEVICE getInstance() {
		return instance;
	}

	public String getUdid() {
		return udid;
	}

	public void setUdid(String udid) {
		this.udid = udid;
	}

	public String getClient() {
		return client;
	}

	public void setClient(String client) {
		this.client = client;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("udid", udid);
		json.put("client", client);
		json.put("code", code);
		return json;
	}
}
