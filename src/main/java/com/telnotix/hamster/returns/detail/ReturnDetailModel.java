/*
 * Sends the admin return-order requests (detail, list pages, and the receive, agree, finish,
 * deliver and refund operations) and parses their replies. Each request method shows the loading
 * dialog, builds a JSON body with the device and either the session object or a token, sends it
 * through requestSender, and then sets a cancel listener tied to that URL. Replies come back
 * through onResponse, which stores the detail or list, closes the dialog and passes the URL, reply
 * text and status to notifyListeners. The list state in returnList, pagination and loadingMore is
 * shared by the two list calls and the reply handler.
 */
package com.telnotix.hamster.returns.detail;

import android.content.Context;

import com.telnotix.component.request.BaseRequest;
import com.telnotix.component.request.Validatable;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.DEVICE;
import com.telnotix.hamster.model.PageInfo;
import com.telnotix.hamster.model.Pagination;
import com.telnotix.hamster.model.RETURN_DETAIL;
import com.telnotix.hamster.model.ReturnDetailBean;
import com.telnotix.hamster.model.ReturnOrder;
import com.telnotix.hamster.model.UserSession;
import com.telnotix.hamster.returns.finished.ReturnOperateApi;
import com.telnotix.hamster.returns.payback.RefundApi;
import com.telnotix.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  售后退货订单model
 */
public class ReturnDetailModel extends BaseRequest implements Validatable, ReturnApplyApi, ReturnListApi, ReturnOperateApi, RefundApi {
	
	public String returnId;
	/**
	 * Outcome of the latest reply of any URL; it is overwritten on every parsed response and
	 * handed to notifyListeners.
	 */
	private ApiResult status;
	public RETURN_DETAIL detail;
	
	/**
	 * Rows per list page: both list calls send it as the count, and loadMoreReturnList derives the
	 * next page number from it.
	 */
	private final int pageSize = 8;
	public ArrayList<ReturnOrder> returnList = new ArrayList<ReturnOrder>();
	private PageInfo pagination;
	/**
	 * True only between loadMoreReturnList and the next list reply; it tells onResponse to append
	 * rows instead of replacing the list.
	 */
	boolean loadingMore = false;
	
	public ReturnDetailModel(Context context) {
		super(context);
		// Registers the model for its own replies, so every URL sent below comes back through
		// onResponse.
		this.requestSender.addResponseListener(this);
	}

	@Override
	public void onResponse(String url, String response) {
		super.onResponse(url, response);
		try {
			// A reply that is not JSON throws here and goes to the catch, which shows the raw text
			// as an error; nothing is stored and listeners are not notified.
			JSONObject json = new JSONObject(response);
			LogUtil.warn("===" + url + "返回===" + json.toString());

			// Only the text passed to notifyListeners gets null values (those followed by a comma)
			// turned into empty strings; json was already parsed from the unmodified text.
			response = response.replace(":null,", ":\"\",");
			status = ApiResult.fromJson(json.optJSONObject("status"));

			if (url == "admin/order/return/detail") {
				// The detail is replaced only when succeed equals 1, so on failure the previously
				// loaded detail stays.
				if (status.getSucceed() == 1) {
					detail = RETURN_DETAIL.fromBean(ReturnDetailBean.fromJson(json.optJSONObject("data")));
				}
			}else if (url == "admin/order/return/list") {
				// A first-page reply replaces the rows while a load-more reply appends; the flag
				// is then reset so the next reply defaults to replacing.
				if (!loadingMore) {
					returnList.clear();
				}
				loadingMore = false;
				// Replaced on every list reply and read by isValid.
				pagination = PageInfo.fromJson(json.optJSONObject("paginated"));
				JSONArray array = json.optJSONArray("data");
				// A missing or empty data array adds nothing, so a first-page reply without rows
				// leaves the list empty.
				if (array != null && array.length() > 0) {
					for (int i = 0, j = array.length(); i < j; i++) {
						returnList.add(ReturnOrder.fromJson(array.optJSONObject(i)));
					}
				}
			}
			// The dialog is closed for every parsed reply, including operation URLs whose body is
			// not parsed here, before listeners run.
			this.closeDialog();
			this.notifyListeners(url, response, status);

		} catch (JSONException e) {
			e.printStackTrace();
			LogUtil.warn("===" + url + "返回===" + response);
			showError(response);
		}
	}

	/**
	 * 获取返还订单详情
	 */
	@Override
	public RETURN_DETAIL getDetail() {
		return detail;
	}

	@Override
	public void loadDetail(String returnId) {
		loadingDialog.show();
		JSONObject json = new JSONObject();
		try {
			// JSON errors are only printed, so a failed put still sends the partly filled body.
			json.put("device", device.toJson());
			json.put("session", UserSession.getInstance().toJson());
			json.put("return_id", returnId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.requestSender.sendRequest("admin/order/return/detail", json.toString());
		// The listener is replaced on each call, so cancelling the dialog closes it and cancels
		// only the most recent request's URL.
		loadingDialog.setOnCancelListener(new DetailCancelListener(this));
	}
	
	/**
	 * 确认收货
	 */
	@Override
	public void receive(String returnId) {
		loadingDialog.show();
		JSONObject json = new JSONObject();
		try {
			json.put("device", device.toJson());
			json.put("session", UserSession.getInstance().toJson());
			json.put("return_id", returnId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// onResponse does not parse this URL's data; the caller learns the outcome only from the
		// status passed to notifyListeners.
		this.requestSender.sendRequest("admin/order/return/operate/receive", json.toString());
		loadingDialog.setOnCancelListener(new ReceiveCancelListener(this));
	}
	/**
	 * 同意申请
	 */
	@Override
	public void agree(String returnId) {
		loadingDialog.show();
		JSONObject json = new JSONObject();
		try {
			json.put("device", device.toJson());
			json.put("session", UserSession.getInstance().toJson());
			json.put("return_id", returnId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Same body as receive; only the URL and its cancel listener differ.
		this.requestSender.sendRequest("admin/order/return/operate/agree", json.toString());
		loadingDialog.setOnCancelListener(new AgreeCancelListener(this));
	}
	
	/**
	 * 获取售后退货订单列表
	 */
	@Override
	public void getReturnList(String returnType) {		
		loadingDialog.show();
		// Cleared here so that, even after a cancelled load-more, the reply replaces the list
		// rather than appending to it.
		loadingMore = false;
		UserSession userSession = UserSession.getInstance();
		JSONObject json = new JSONObject();
		try {
			json.put("device", DEVICE.getInstance().toJson());
			json.put("token", userSession.getSessionId());
			json.put("return_type", returnType);
			Pagination p = new Pagination();
			// A fresh fetch always asks for page 1.
			p.setPage(1);
			p.setCount(pageSize);
			json.put("pagination", p.toJson());
			LogUtil.warn("=====getReturnList传参=====" + json.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.requestSender.sendRequest("admin/order/return/list", json.toString());
		loadingDialog.setOnCancelListener(new ReturnListCancelListener(this));
	}

	@Override
	public void loadMoreReturnList(String returnType) {
		loadingDialog.show();
		loadingMore = true;
		UserSession userSession = UserSession.getInstance();
		JSONObject json = new JSONObject();
		try {
			json.put("device", DEVICE.getInstance().toJson());
			json.put("token", userSession.getSessionId());
			json.put("return_type", returnType);
			Pagination p = new Pagination();
			// Integer division gives the next page: 16 rows give 16/8+1 = 3, and 13 rows also give
			// 1+1 = 2.
			p.setPage(returnList.size() / pageSize + 1);
			p.setCount(pageSize);
			json.put("pagination", p.toJson());
			LogUtil.warn("======getReturnListMore传参=====" + json.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.requestSender.sendRequest("admin/order/return/list", json.toString());
		loadingDialog.setOnCancelListener(new ReturnListMoreCancelListener(this));
	}

	@Override
	public boolean isValid() {
		// Before any list reply pagination is null and this returns false; afterwards it is true
		// only when the reply reported exactly one page.
		return pagination != null && pagination.getPageCount() == 1;
	}	

	
	/**
	 * 完成退款退货操作
	 */
	@Override
	public void finish(String return_id, String note) {
		loadingDialog.show();
		UserSession userSession = UserSession.getInstance();
		JSONObject json = new JSONObject();
		try {
			json.put("device", DEVICE.getInstance().toJson());
			// Unlike detail, receive and agree, which send the whole session object, finish,
			// deliver, refund and the list calls send only the session id as token.
			json.put("token", userSession.getSessionId());
			json.put("return_id", return_id);
			json.put("action_note", note);
			LogUtil.warn("======退款传参=====" + json.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.requestSender.sendRequest("admin/order/return/operate/finished", json.toString());
		loadingDialog.setOnCancelListener(new FinishCancelListener(this));
	}

	/**
	 * 商品已寄出
	 */
	@Override
	public void deliver(String return_id, String note) {
		loadingDialog.show();
		UserSession userSession = UserSession.getInstance();
		JSONObject json = new JSONObject();
		try {
			json.put("device", DEVICE.getInstance().toJson());
			json.put("token", userSession.getSessionId());
			json.put("return_id", return_id);
			json.put("action_note", note);
			LogUtil.warn("======退款传参=====" + json.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Same body as finish, with the note in action_note; only the URL and cancel listener
		// differ.
		this.requestSender.sendRequest("admin/order/return/operate/delivery", json.toString());
		loadingDialog.setOnCancelListener(new DeliverCancelListener(this));
	}

	@Override
	public void refund(String returnId, String refundType, String refundAmount, String shippingFee, String actionNote) {
		loadingDialog.show();
		UserSession userSession = UserSession.getInstance();
		JSONObject json = new JSONObject();
		try {
			json.put("device", DEVICE.getInstance().toJson());
			json.put("token", userSession.getSessionId());
			json.put("return_id", returnId);
			json.put("refund_type", refundType);
			// Amounts and fee are sent as the caller's strings without parsing or checks.
			json.put("refund_amount", refundAmount);
			json.put("shipping_fee", shippingFee);
			json.put("action_note", actionNote);
			LogUtil.warn("======退款传参=====" + json.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.requestSender.sendRequest("admin/order/return/operate/refund", json.toString());
		loadingDialog.setOnCancelListener(new RefundCancelListener(this));
	}
	
}
