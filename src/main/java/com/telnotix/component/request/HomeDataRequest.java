/*
 * Loads dashboard order statistics. loadHomeData sends the device and session under
 * "admin/home/data". onResponse turns the data.order_stats array into OrderStat objects in
 * orderStats, then closes the dialog and notifies listeners.
 */
package com.telnotix.component.request;

import android.content.Context;

import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.OrderStat;
import com.telnotix.hamster.model.UserSession;
import com.telnotix.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeDataRequest extends BaseRequest {

	private ApiResult status;
	public ArrayList<OrderStat> orderStats = new ArrayList<OrderStat>();

	public HomeDataRequest(Context context) {
		super(context);
		requestSender.addResponseListener(this);
	}
	
	/**
	 * With showLoading false, the request goes out without showing the dialog, but the cancel
	 * listener is attached either way.
	 */
	public void loadHomeData(UserSession session, String shopApi, boolean showLoading) {
		if (showLoading) {
			loadingDialog.show();
		}
		
		JSONObject params = new JSONObject();
		try {
			params.put("device", device.toJson());
			params.put("session", session.toJson());
		} catch (JSONException e) {}
		requestSender.sendRequest("admin/home/data", params.toString());
		loadingDialog.setOnCancelListener(new HomeDataCancelListener(this));
	}

	

	@Override
	public void onResponse(String tag, String response) {
		super.onResponse(tag, response);

		try {
			JSONObject jo = new JSONObject(response);
			LogUtil.warn("===" + tag + "返回===" + jo.toString());
			status = ApiResult.fromJson(jo.optJSONObject("status"));
			if (tag == "admin/home/data") {
				if (status.getSucceed() == 1) {
					// A missing or empty order_stats array leaves orderStats empty after the clear
					// below.
					JSONArray array = jo.optJSONObject("data").optJSONArray("order_stats");

					// The list is cleared only on success, so a failed reply keeps the previous
					// statistics.
					orderStats.clear();

					if (array != null && array.length() > 0) {
						orderStats.clear();
						OrderStat orderStat;
						for (int i = 0; i < array.length(); i++) {
							orderStat = OrderStat.fromJson(array.getJSONObject(i));
							orderStats.add(orderStat);
						}
					}
					
				}
			}

			closeDialog();
			notifyListeners(tag, response, status);
		} catch (JSONException e) {
			e.printStackTrace();
			LogUtil.warn("===" + tag + "返回===" + response);
			showError(response);
		}

	}

}
