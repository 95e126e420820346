/*
 * Reads the shop's site URL and name from JSON; a null object leaves both null, while a present
 * object without those keys gives empty strings.
 */
package com.telnotix.hamster.model;

import org.json.JSONObject;

public class ShopConfig {
	private String siteUrl;
	private String shopName;

	public String getSiteUrl() {
		return siteUrl;
	}

	public String getShopName() {
		return shopName;
	}

	public static ShopConfig fromJson(JSONObject json) {
		ShopConfig config = new ShopConfig();
		if (json != null) {
			config.siteUrl = json.optString("site_url");
			config.shopName = json.optString("shop_name");
		}
		return config;
	}
}
