/*
 * Sends the receive and agree actions for return orders, and loads a paged list of return orders
 * into returnList that can be filtered by keyword. The list loads share the reset flag with
 * onResponse. loadReturns requests page one and marks the list for replacement, while
 * loadMoreReturns requests the next page and marks it for appending. onResponse parses each
 * reply's status, rebuilds or extends returnList for list replies, then notifies registered
 * listeners.
 */
package com.telnotix.component.request;

import android.content.Context;
import android.text.TextUtils;

import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.DEVICE;
import com.telnotix.hamster.model.PageInfo;
import com.telnotix.hamster.model.Pagination;
import com.telnotix.hamster.model.ReturnOrder;
import com.telnotix.hamster.model.UserSession;
import com.telnotix.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 退货商品相关请求
 *
 */
public class ReturnOrderTask extends BaseRequest {

	/**
	 * Holds every loaded row in the order the server returned them; each list reply appends,
	 * clearing first when reset is set.
	 */
	public ArrayList<ReturnOrder> returnList = new ArrayList<ReturnOrder>();
	public PageInfo pagination;
	private final int pageSize = 10;
	private boolean reset;
	private ApiResult status;
	public ReturnOrderTask(Context context) {
		super(context);
		requestSender.addResponseListener(this);
	}

	/**
	 * Identifies the caller with the full session object rather than a bare token, unlike the list
	 * loads.
	 */
	public void receiveReturn(String returnID) {
		loadingDialog.show();

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("device", device.toJson());
			jsonObject.put("session", UserSession.getInstance().toJson());
			jsonObject.put("return_id", returnID);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requestSender.sendRequest("admin/order/return/operate/receive", jsonObject.toString());
		loadingDialog.setOnCancelListener(new ReceiveCancelListener(this));
	}

	public void agreeReturn(String returnID) {
		loadingDialog.show();

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("device", device.toJson());
			jsonObject.put("session", UserSession.getInstance().toJson());
			jsonObject.put("return_id", returnID);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requestSender.sendRequest("admin/order/return/operate/agree", jsonObject.toString());
		loadingDialog.setOnCancelListener(new AgreeCancelListener(this));
	}

	/**
	 * status is sent as the type filter; isProgress only decides whether the dialog is shown, and
	 * the cancel listener is attached either way.
	 */
	public void loadReturns(String status, String keyword, boolean isProgress) {
		reset = true;
		if (isProgress) {
			loadingDialog.show();
		}


		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("device", DEVICE.getInstance().toJson());
			jsonObject.put("token", sessionId);
			// TextUtils.isEmpty is true for both null and empty, so an absent keyword leaves the
			// keywords field out entirely.
			if (!TextUtils.isEmpty(keyword))
				jsonObject.put("keywords", keyword);
			jsonObject.put("type", status);

			Pagination pagination = new Pagination();
			pagination.setPage(1);
			pagination.setCount(pageSize);

			jsonObject.put("pagination", pagination.toJson());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requestSender.sendRequest("admin/order/return/list", jsonObject.toString());
		loadingDialog.setOnCancelListener(new ReturnListCancelListener(this));
	}

	public void loadMoreReturns(String status, String keyword) {
		reset = false;
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("device", DEVICE.getInstance().toJson());
			jsonObject.put("token", sessionId);
			if (!TextUtils.isEmpty(keyword))
				jsonObject.put("keywords", keyword);
			jsonObject.put("type", status);

			Pagination pagination = new Pagination();
			// With 10 orders held this requests page 2; 25 held gives 25/10+1 = 3.
			int page = (returnList.size() / pageSize) + 1;
			pagination.setPage(page);
			pagination.setCount(pageSize);

			jsonObject.put("pagination", pagination.toJson());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requestSender.sendRequest("admin/order/return/list", jsonObject.toString());
	}

	/**
	 * 网络返回
	 */
	@Override
	public void onResponse(String url, String result) {
		super.onResponse(url, result);

		try {
			JSONObject json = new JSONObject(result);
			LogUtil.warn("===" + url + "\u8fd4\u56de===" + json.toString());
			// The rewrite runs after parsing, so it only changes the string handed to listeners: a
			// value written as :null, becomes an empty string there, while json still holds the
			// nulls.
			result = result.replace(":null,", ":\"\",");

			status = ApiResult.fromJson(json.optJSONObject("status"));
			if (url == "admin/order/return/list") {
				// The list is cleared before any status check, so a reset followed by a failed
				// reply leaves it empty.
				if(reset) 	{
					returnList.clear();
				}
				pagination = PageInfo.fromJson(json.optJSONObject("paginated"));
				JSONArray dataArray = json.optJSONArray("data");
				if (dataArray != null && dataArray.length() > 0) {

					int length = dataArray.length();
					for (int i = 0; i < length; i++) {
						// Elements are read with optJSONObject, so a non-object entry yields null
						// instead of throwing.
						JSONObject order = dataArray.optJSONObject(i);
						ReturnOrder entity = ReturnOrder
								.fromJson(order);
						returnList.add(entity);
					}
				}
			}

			closeDialog();
			notifyListeners(url, result, status);
		} catch (JSONException e) {
			e.printStackTrace();
			LogUtil.warn("===" + url + "\u8fd4\u56de===" + result);
			showError(result);
		}
	}

}
