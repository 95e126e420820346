/*
 * Switches a goods item's sale state on the server. toggleSale shows the loading dialog, sends the
 * id and type with session and device under "admin/goods/toggle/sale", and then wires up a cancel
 * listener. onResponse only parses the status, closes the dialog and hands the status to
 * listeners; no other data is kept.
 */
package com.telnotix.component.request;

import android.content.Context;

import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.UserSession;
import com.telnotix.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsToggleSaleRequest extends BaseRequest {

	private ApiResult status;

	public GoodsToggleSaleRequest(Context context) {
		super(context);
		requestSender.addResponseListener(this);
	}
	
	//切换商品销售状态
	public void toggleSale(UserSession session,String id,String type, String shopApi){

		loadingDialog.show();
		JSONObject params = new JSONObject();
		try {
			params.put("device", device.toJson());
			params.put("session", session.toJson());
			params.put("id", id);
			// The type string is sent exactly as given, with no check on its value here.
			params.put("type", type);
		} catch (JSONException e) {}
		requestSender.sendRequest("admin/goods/toggle/sale", params.toString());
		loadingDialog.setOnCancelListener(new GoodsToggleSaleCancelListener(this));
		
	}

	@Override
	public void onResponse(String tag, String response) {
		super.onResponse(tag, response);
		try {
			JSONObject jo = new JSONObject(response);
			LogUtil.warn("===" + tag + "返回===" + jo.toString());
			status = ApiResult.fromJson(jo.optJSONObject("status"));
			closeDialog();
			notifyListeners(tag, response, status);
		} catch (JSONException e) {
			e.printStackTrace();
			LogUtil.warn("===" + tag + "返回===" + response);
			showError(response);
		}
	}

}
