/*
 * Requests region lists and the shop's profile, and keeps the latest replies. requestRegions asks
 * shop/region for the children of a parent and records the level asked for. requestMerchantInfo
 * and updateArea read and write the profile with the session token. onResponse routes each reply
 * by url, refilling regions and data or replacing merchant, then closes the dialog and notifies
 * listeners.
 */
package com.telnotix.component.request;

import android.content.Context;

import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.Region;
import com.telnotix.hamster.model.UserSession;
import com.telnotix.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the regions under one parent, one level at a time. The same regions list is refilled on
 * every reply, so an adapter over it only needs a notify.
 */
public class RegionManager extends BaseRequest {
	public ArrayList<Region> regions = new ArrayList<Region>();
	/** The last region reply's items as sent. */
	public JSONArray data;
	/**
	 * Set when a request is sent, not when its reply comes, so it names the level of the request
	 * sent last.
	 */
	public int currentLevel;
	/** The shop's profile (province, city ids and their *_name) from the last merchant info or update reply. */
	public JSONObject merchant;

	public RegionManager(Context context) {
		super(context);
	}

	/**
	 * Unlike updateArea, this does not show the loading dialog itself, and it sends no token.
	 */
	public void requestRegions(String parentId, int level) {
		currentLevel = level;
		JSONObject jo = new JSONObject();
		try {
			jo.put("device", device.toJson());
			jo.put("parent_id", parentId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requestSender.sendRequest("shop/region", jo.toString());
		loadingDialog.setOnCancelListener(new RegionCancelListener(this));
	}

	/** Loads the shop's profile (admin/merchant/info). */
	public void requestMerchantInfo() {
		// The info request carries only the device and the token.
		requestSender.sendRequest("admin/merchant/info", merchantJson().toString());
		loadingDialog.setOnCancelListener(new MerchantInfoCancelListener(this));
	}

	/** Saves the shop's province and city (admin/merchant/update). */
	public void updateArea(String provinceId, String cityId) {
		loadingDialog.show();
		JSONObject jo = merchantJson();
		try {
			// The update sends only province and city, beside the device and the token.
			jo.put("province", provinceId);
			jo.put("city", cityId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requestSender.sendRequest("admin/merchant/update", jo.toString());
		loadingDialog.setOnCancelListener(new MerchantUpdateCancelListener(this));
	}

	private JSONObject merchantJson() {
		JSONObject jo = new JSONObject();
		try {
			jo.put("device", device.toJson());
			jo.put("token", UserSession.getInstance().getSessionId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jo;
	}

	@Override
	public void onResponse(String url, String json) {
		try {
			JSONObject jo = new JSONObject(json);
			LogUtil.warn("===" + url + "返回===" + jo.toString());
			ApiResult status = ApiResult.fromJson(jo.optJSONObject("status"));
			// A successful region reply replaces both regions and data. If it has no data array,
			// data becomes null and regions is left empty.
			if (url == "shop/region" && status.getSucceed() == 1) {
				regions.clear();
				data = jo.optJSONArray("data");
				for (int i = 0; data != null && i < data.length(); i++) {
					regions.add(Region.fromJson(data.getJSONObject(i)));
				}
			} else if ((url == "admin/merchant/info" || url == "admin/merchant/update") && status.getSucceed() == 1) {
				merchant = jo.optJSONObject("data");
			}
			// This runs for every reply that parses, so listeners must check the status and url to
			// know which call finished.
			closeDialog();
			notifyListeners(url, json, status);
		} catch (JSONException e) {
			// If the text is not JSON or an item is not an object, listeners are not told and the
			// raw text is shown; regions may be partly filled.
			e.printStackTrace();
			showError(json);
		}
	}
}
