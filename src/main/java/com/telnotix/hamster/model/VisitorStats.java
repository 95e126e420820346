package com.telnotix.hamster.model;

import org.json.JSONObject;

/**
 * Visitors of a period (admin/stats/visitor).
 */
public class VisitorStats {
	public String visitors = "";

	public static VisitorStats fromJson(JSONObject json) {
		VisitorStats stats = new VisitorStats();
		if (json != null)
			stats.visitors = json.optString("visitors");
		return stats;
	}
}
