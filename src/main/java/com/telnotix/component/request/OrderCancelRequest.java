/*
 * Cancels an order by id through "admin/orders/cancel", reusing OrderDetailRequest's dialog and
 * listener plumbing. Its onResponse first runs the parent's handler, which closes the dialog and
 * notifies listeners, and then parses the status again for its own field. The detail, load and
 * cancel-operate members are overridden so that on this class they send nothing.
 */
package com.telnotix.component.request;

import android.content.Context;

import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.ORDER_DETAIL;
import com.telnotix.hamster.model.UserSession;
import com.telnotix.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderCancelRequest extends OrderDetailRequest {

	private ApiResult status;
	
	
	public OrderCancelRequest(Context context) {
		super(context);
		requestSender.addResponseListener(this);
	}
	
	public void cancelOrder(UserSession session, String id, String cancelNote) {
		loadingDialog.show();
		JSONObject params = new JSONObject();

		try {
			params.put("device", device.toJson());
			params.put("session", session.toJson());
			params.put("id", id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requestSender.sendRequest("admin/orders/cancel", params.toString());
		loadingDialog.setOnCancelListener(new OrderCancelCancelListener(this));
	}
	
	@Override
	public void onResponse(String tag, String response) {
		// Listeners are notified only from this parent call; the code below adds no notification
		// of its own.
		super.onResponse(tag, response);
		try {
			JSONObject jo = new JSONObject(response);
			LogUtil.warn("===" + tag + "返回===" + jo.toString());
			status = ApiResult.fromJson(jo.optJSONObject("status"));
			closeDialog();
		} catch (JSONException e) {
			e.printStackTrace();
			LogUtil.warn("===" + tag + "返回===" + response);
			showError(response);
		}
	}

	@Override
	public void cancelOperate(String orderId, String cancelReason) {
	}

	/**
	 * Always null here, since this class never stores an order detail.
	 */
	@Override
	public ORDER_DETAIL getOrderDetail() {
		return null;
	}

	@Override
	public void loadDetail(String orderSn) {
	}

}
