/*
 * Sends add, update and delete requests for a goods promotion, each carrying the device info, the
 * inherited sessionId as a token and the goods id. Every call shows the loading dialog, sends
 * under its own tag and then attaches the matching cancel listener. onResponse parses only the
 * status, so all three tags end the same way: the dialog is closed and the status is passed to
 * listeners.
 */
package com.telnotix.component.request;

import android.content.Context;

import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.GOODSDETAIL;
import com.telnotix.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsPromoteRequest extends BaseRequest {

	private ApiResult status;
	
	public GOODSDETAIL detail = new GOODSDETAIL();

	public GoodsPromoteRequest(Context context) {
		super(context);
		requestSender.addResponseListener(this);
	}
	
	//添加优惠活动
	public void addPromote(String id, String promotePrice, String promoteStartDate, String promoteEndDate){
		
		loadingDialog.show();
		JSONObject params = new JSONObject();
		try {

			params.put("device", device.toJson());
			// Authenticates with the base class's sessionId sent as "token", whereas the goods
			// list and toggle requests send a session object.
			params.put("token", sessionId);
			params.put("id", id);
			// The price and both dates are passed through as the given strings, with no format or
			// range check here.
			params.put("promote_price", promotePrice);
			params.put("start_date", promoteStartDate);
			params.put("end_date", promoteEndDate);


		} catch (JSONException e) {}
		requestSender.sendRequest("admin/goods/promote/add", params.toString());
		loadingDialog.setOnCancelListener(new PromoteAddCancelListener(this));
	}
	
	//编辑优惠活动
	public void updatePromote(String id, String promotePrice, String promoteStartDate, String promoteEndDate){
		
		loadingDialog.show();
		JSONObject params = new JSONObject();
		try {

			params.put("device", device.toJson());
			params.put("token", sessionId);
			params.put("id", id);
			params.put("promote_price", promotePrice);
			params.put("start_date", promoteStartDate);
			params.put("end_date", promoteEndDate);

		} catch (JSONException e) {}
		requestSender.sendRequest("admin/goods/promote/update", params.toString());
		loadingDialog.setOnCancelListener(new PromoteUpdateCancelListener(this));
	}
	
	//删除优惠活动
	public void deletePromote(String id){
		
		loadingDialog.show();
		JSONObject params = new JSONObject();
		try {

			params.put("device", device.toJson());
			params.put("token", sessionId);
			// Delete sends only the id; no price or dates go with it.
			params.put("id", id);

		} catch (JSONException e) {}
		requestSender.sendRequest("admin/goods/promote/delete", params.toString());
		loadingDialog.setOnCancelListener(new PromoteDeleteCancelListener(this));
	}

	@Override
	public void onResponse(String tag, String response) {
		super.onResponse(tag, response);
		try {
			JSONObject jo = new JSONObject(response);
			LogUtil.warn("===" + tag + "返回===" + jo.toString());
			status = ApiResult.fromJson(jo.optJSONObject("status"));
			// Every case just breaks, so all three tags fall through to the shared closing and
			// notifying code below.
			switch (tag) {
			case "admin/goods/promote/add":
				break;
			case "admin/goods/promote/update":
				break;
			case "admin/goods/promote/delete":
				break;

			default:
				break;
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
