package com.telnotix.component.request;

import android.content.Context;

import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.Region;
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
	public int currentLevel;

	public RegionManager(Context context) {
		super(context);
	}

	public void setResponseListener(ApiResponseListener listener) {
		attach(listener);
	}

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

	@Override
	public void onResponse(String url, String json) {
		try {
			JSONObject jo = new JSONObject(json);
			LogUtil.warn("===" + url + "返回===" + jo.toString());
			ApiResult status = ApiResult.fromJson(jo.optJSONObject("status"));
			if (url == "shop/region" && status.getSucceed() == 1) {
				regions.clear();
				JSONArray data = jo.optJSONArray("data");
				for (int i = 0; data != null && i < data.length(); i++) {
					regions.add(Region.fromJson(data.getJSONObject(i)));
				}
			}
			closeDialog();
			notifyListeners(url, json, status);
		} catch (JSONException e) {
			e.printStackTrace();
			showError(json);
		}
	}
}
