/*
 * Fetches the paged feedback list and accumulates it in feedbacks. loadFeedbacks asks for page one
 * and sets reset. loadMoreFeedbacks asks for the page after the rows already held and clears
 * reset. onResponse is reached through the sender the constructor registers with, and it reads
 * reset to decide whether to clear before appending. After each parsed reply, listeners get the
 * raw result and the parsed status.
 */
package com.telnotix.component.request;

import android.content.Context;

import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.Feedback;
import com.telnotix.hamster.model.Pagination;
import com.telnotix.hamster.model.UserSession;
import com.telnotix.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import com.telnotix.hamster.model.FeedbackPage;
import com.telnotix.hamster.model.PageInfo;

/**
 * 
 * 反馈相关请求
 * 
 */
public class FeedbackTask extends BaseRequest {	

	/**
	 * Rows accumulated across pages; cleared only when a successful reply arrives after
	 * loadFeedbacks.
	 */
	public ArrayList<Feedback> feedbacks = new ArrayList<Feedback>();
	public final int pageSize = 10;
	public FeedbackPage feedbackPage;
	public PageInfo pagination;
	private ApiResult status;
	/**
	 * Set by the load call and read by onResponse when the reply arrives, so the latest call
	 * decides whether the list is replaced or extended.
	 */
	private boolean reset;
	public FeedbackTask(Context context) {
		super(context);
		requestSender.addResponseListener(this);
	}
	
	/**
	 * 获取反馈列表
	 */
	public void loadFeedbacks(String type) {
		reset = true;
		JSONObject jsonObject = new JSONObject();
		try {
			Pagination pagination = new Pagination();
			pagination.setPage(1);
			pagination.setCount(pageSize);
			jsonObject.put("device", device.toJson());
			jsonObject.put("object_type", type);
			jsonObject.put("token", UserSession.getInstance().getSessionId());
			jsonObject.put("pagination", pagination.toJson());
		} catch (JSONException e) {
		}
		requestSender.sendRequest("admin/feedback/list", jsonObject.toString());
		loadingDialog.setOnCancelListener(new FeedbackCancelListener(this));
	}


	/**
	 * 获取更多反馈列表
	 */
	public void loadMoreFeedbacks(String type) {
		reset = false;
		JSONObject jsonObject = new JSONObject();
		try {
			Pagination pagination = new Pagination();
			// Integer division: with 10 rows held this asks for page 2, and with 20 rows for page
			// 3.
			int page = (feedbacks.size() / pageSize) + 1;
			pagination.setPage(page);
			pagination.setCount(pageSize);
			jsonObject.put("device", device.toJson());
			jsonObject.put("object_type", type);
			jsonObject.put("token", UserSession.getInstance().getSessionId());
			jsonObject.put("pagination", pagination.toJson());
		} catch (JSONException e) {
		}
		requestSender.sendRequest("admin/feedback/list", jsonObject.toString());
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
			
			status = ApiResult.fromJson(json.optJSONObject("status"));
			// Taken from every parsed reply, whatever its url or status.
			pagination = PageInfo.fromJson(json.optJSONObject("paginated"));
			
			if (url == "admin/feedback/list") {
				if (status.getSucceed() == 1) {
					feedbackPage  = FeedbackPage.fromJson(json.optJSONObject("data"));
					if(reset) {
						feedbacks.clear();
					}
					// A page with no rows leaves the list as it is after any clear, so a reset
					// that returns nothing shows an empty list.
					if (feedbackPage != null && feedbackPage.getFeedbacks().size() > 0) {
						for (int i = 0; i < feedbackPage.getFeedbacks().size(); i++) {
							feedbacks.add(feedbackPage.getFeedbacks().get(i));
						}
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
