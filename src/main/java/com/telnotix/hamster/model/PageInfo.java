/*
 * Reads the paging totals of a list reply and works out how many pages there are.
 */
package com.telnotix.hamster.model;

import org.json.JSONObject;

/**
 * The reply's "paginated" block; a missing block reads as one page with nothing more.
 */
public class PageInfo {
	private int total;
	private int count;
	private int more;

	public static PageInfo fromJson(JSONObject json) {
		PageInfo info = new PageInfo();
		if (json != null) {
			info.total = json.optInt("total");
			info.count = json.optInt("count");
			info.more = json.optInt("more");
		}
		return info;
	}

	public int getMore() {
		return more;
	}

	public int getPageCount() {
		// Rounds up: total 25 with count 10 gives (25 + 9) / 10 = 3 pages, while count 0 gives 1
		// and so avoids dividing by zero.
		return count == 0 ? 1 : (total + count - 1) / count;
	}
}
