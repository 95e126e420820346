package com.telnotix.hamster.model;

import org.json.JSONObject;

/**
 * Orders of a period (admin/stats/orders): placed and paid.
 */
public class OrderStats {
	public String orders = "";
	public String paidOrders = "";

	public static OrderStats fromJson(JSONObject json) {
		OrderStats stats = new OrderStats();
		if (json != null) {
			stats.orders = json.optString("orders");
			stats.paidOrders = json.optString("paid_orders");
		}
		return stats;
	}
}
