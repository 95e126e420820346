package com.telnotix.hamster.model;

import org.json.JSONObject;

/**
 * Sales of a period (admin/stats/sales): the amount and the number of orders.
 */
public class SalesStats {
	public String amount = "";
	public String orders = "";

	public static SalesStats fromJson(JSONObject json) {
		SalesStats stats = new SalesStats();
		if (json != null) {
			stats.amount = json.optString("formatted_amount", json.optString("amount"));
			stats.orders = json.optString("orders");
		}
		return stats;
	}
}
