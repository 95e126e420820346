/*
 * Drives one order screen. loadDetail fetches the order, and the cancel, mark-paid and
 * price-change callbacks send operate requests, all carrying the device info and the UserSession
 * singleton. Each sender shows the loading dialog, sends under its own tag and then attaches a
 * cancel listener for that tag. onResponse parses every reply's status, keeps an ORDER_DETAIL only
 * from a successful detail reply, and then closes the dialog and notifies listeners.
 */
package com.telnotix.component.request;

import android.content.Context;

import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.OrderDetailData;
import com.telnotix.hamster.model.ORDER_DETAIL;
import com.telnotix.hamster.model.UserSession;
import com.telnotix.hamster.order.changeprice.ChangePriceCallback;
import com.telnotix.hamster.order.close.CloseOrderCallback;
import com.telnotix.hamster.order.surepay.SurePayCallback;
import com.telnotix.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailRequest extends BaseRequest implements ChangePriceCallback, CloseOrderCallback, SurePayCallback {

	private ApiResult status;

	/**
	 * Set only by a successful "admin/orders/detail" reply. It stays null until then and keeps its
	 * last value across later failed replies.
	 */
	private ORDER_DETAIL orderDetail;

	public OrderDetailRequest(Context context) {
		super(context);
		requestSender.addResponseListener(this);
	}

	@Override
	public void onResponse(String tag, String response) {
		super.onResponse(tag, response);
		try {
			JSONObject jo = new JSONObject(response);
			LogUtil.warn("===" + tag + "返回===" + jo.toString());

			// This rewrite runs after jo was parsed, so it changes only the string handed to
			// notifyListeners, where each :null, value becomes an empty string.
			response = response.replace(":null,", ":\"\",");


			status = ApiResult.fromJson(jo.optJSONObject("status"));

			if (tag == "admin/orders/detail") {
				if (status.getSucceed() == 1) {
					JSONObject data = jo.optJSONObject("data");
					OrderDetailData detail = OrderDetailData.fromJson(data);
						// The data object is parsed into an OrderDetailData bean first, so
						// ORDER_DETAIL.fromBean works from the bean rather than from raw JSON.
						orderDetail = ORDER_DETAIL.fromBean(detail);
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


	@Override
	public ORDER_DETAIL getOrderDetail() {
		return orderDetail;
	}


	@Override
	public void loadDetail(String orderSn) {
		loadingDialog.show();
		JSONObject params = new JSONObject();
		try {
			params.put("device", device.toJson());
			// Uses the UserSession singleton rather than a passed-in session, so these methods
			// send whatever session it holds at call time.
			params.put("session", UserSession.getInstance().toJson());
			params.put("id", orderSn);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requestSender.sendRequest("admin/orders/detail", params.toString());
		loadingDialog.setOnCancelListener(new OrderDetailCancelListener(this));
	}


	@Override
	public void cancelOperate(String orderId, String cancelReason) {
		loadingDialog.show();
		JSONObject params = new JSONObject();
		try {
			params.put("device", device.toJson());
			params.put("session", UserSession.getInstance().toJson());
			params.put("order_id", orderId);
			params.put("cancel_note", cancelReason);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requestSender.sendRequest("admin/order/operate/cancel", params.toString());
		loadingDialog.setOnCancelListener(new OrderCancelOperateCancelListener(this));
	}


	@Override
	public void payOperate(String order_sn, String money) {
		loadingDialog.show();
		JSONObject params = new JSONObject();
		try {
			params.put("device", device.toJson());
			params.put("session", UserSession.getInstance().toJson());
			// The order_sn argument is sent as order_id, and the money argument is sent as
			// action_note text.
			params.put("order_id", order_sn);
			params.put("action_note", money);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requestSender.sendRequest("admin/order/operate/pay", params.toString());
		loadingDialog.setOnCancelListener(new OrderPayCancelListener(this));
	}


	@Override
	public void changePrice(String order_sn, String goodsPrice, String shippingPrice) {
		loadingDialog.show();
		JSONObject params = new JSONObject();
		try {
			params.put("device", device.toJson());
			params.put("session", UserSession.getInstance().toJson());
			params.put("order_id", order_sn);
			// Both amounts are sent as the given strings, with no parsing or range check here.
			params.put("goods_amount", goodsPrice);
			params.put("shipping_fee", shippingPrice);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requestSender.sendRequest("admin/order/operate/money", params.toString());
		loadingDialog.setOnCancelListener(new MoneyCancelListener(this));
	}
}
