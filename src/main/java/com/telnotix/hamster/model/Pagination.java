/*
 * Builds the paging object sent with list requests.
 */
package com.telnotix.hamster.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "pagination" request field: page number (from 1) and rows per page.
 */
public class Pagination {
	/**
	 * Both fields stay 0 until set, and toJson sends them as they are.
	 */
	private int page;
	private int count;

	public void setPage(int page) {
		this.page = page;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("page", page);
		json.put("count", count);
		return json;
	}

	@Override
	public String toString() {
		// toString never throws: a JSONException from toJson yields an empty string.
		try {
			return toJson().toString();
		} catch (JSONException e) {
			return "";
		}
	}
}
