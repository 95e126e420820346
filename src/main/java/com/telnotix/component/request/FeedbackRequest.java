/*
 * Sends the feedback thread requests and parses their replies. loadMessages asks for page 1 of the
 * thread, and reply posts the shop's answer; both start from the device, session token and
 * feedback id that threadJson builds. Each call shows the loading dialog, sends through
 * requestSender and sets a cancel listener for that call. onResponse refills messages only from a
 * successful messages reply, then closes the dialog and passes the raw reply and its status to the
 * listeners.
 */
package com.telnotix.component.request;

import android.content.Context;

import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.Feedback;
import com.telnotix.hamster.model.Pagination;
import com.telnotix.hamster.model.UserSession;
import com.telnotix.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 留言详情: the messages of one feedback thread, and the shop's reply to it.
 */
public class FeedbackRequest extends BaseRequest {

	public ArrayList<Feedback> messages = new ArrayList<Feedback>();
	/**
	 * Only page 1 is ever requested, so at most the first 100 messages of a thread are loaded.
	 */
	public final int pageSize = 100;

	public FeedbackRequest(Context context) {
		super(context);
	}

	/**
	 * 获取留言消息
	 */
	public void loadMessages(String feedbackId) {
		loadingDialog.show();
		JSONObject jsonObject = threadJson(feedbackId);
		try {
			Pagination pagination = new Pagination();
			pagination.setPage(1);
			pagination.setCount(pageSize);
			jsonObject.put("pagination", pagination.toJson());
		} catch (JSONException e) {
		}
		requestSender.sendRequest("admin/feedback/messages", jsonObject.toString());
		// The cancel listener is replaced on every call, so cancelling the dialog acts on the
		// request sent last.
		loadingDialog.setOnCancelListener(new MessagesCancelListener(this));
	}

	/**
	 * 回复留言
	 */
	public void reply(String feedbackId, String content) {
		loadingDialog.show();
		JSONObject jsonObject = threadJson(feedbackId);
		try {
			jsonObject.put("content", content);
		} catch (JSONException e) {
		}
		requestSender.sendRequest("admin/feedback/reply", jsonObject.toString());
		loadingDialog.setOnCancelListener(new ReplyCancelListener(this));
	}

	private JSONObject threadJson(String feedbackId) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("device", device.toJson());
			// The session id travels as the token, so the user must be signed in before these
			// calls.
			jsonObject.put("token", UserSession.getInstance().getSessionId());
			jsonObject.put("feedback_id", feedbackId);
		} catch (JSONException e) {
		}
		return jsonObject;
	}

	@Override
	public void onResponse(String url, String result) {
		try {
			JSONObject json = new JSONObject(result);
			LogUtil.warn("===" + url + "返回===" + json.toString());
			ApiResult status = ApiResult.fromJson(json.optJSONObject("status"));
			// Only a successful messages reply (succeed 1) replaces the list; a failed one, or a
			// reply to reply(), keeps the earlier messages.
			if (url == "admin/feedback/messages" && status.getSucceed() == 1) {
				messages.clear();
				JSONArray data = json.optJSONArray("data");
				// If the data array is missing, the list stays empty after the clear.
				for (int i = 0; data != null && i < data.length(); i++) {
					messages.add(Feedback.fromJson(data.getJSONObject(i)));
				}
			}
			// The dialog closes and listeners are told for every reply that parses, success or
			// not, so listeners must check the status.
			closeDialog();
			notifyListeners(url, result, status);
		} catch (JSONException e) {
			e.printStackTrace();
			showError(result);
		}
	}
}
