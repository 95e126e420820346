/*
 * Moves goods to the trash, lists trashed goods page by page with a keyword filter, and restores
 * goods. The list keeps everything received so far in trashedGoods. loadTrashList starts again at
 * page 1 and marks the list to be cleared, while loadMoreTrash asks for the next page and appends
 * to it. The clearOnLoad flag set by the latest of those two calls decides what onResponse does
 * with a successful reply. Every parsed reply then closes the dialog and notifies listeners.
 */
package com.telnotix.component.request;

import android.content.Context;

import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.GOODS;
import com.telnotix.hamster.model.PageInfo;
import com.telnotix.hamster.model.Pagination;
import com.telnotix.hamster.model.UserSession;
import com.telnotix.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsTrashRequest extends BaseRequest {

	public GoodsTrashRequest(Context context) {
		super(context);
		// Registering routes replies to requests sent through this sender into onResponse.
		requestSender.addResponseListener(this);
	}
	
	/**
	 * 放入垃圾桶
	 *
	 * @param session
	 * @param id
	 * @param remarks
	 */
	public void moveToTrash(UserSession session, String id, String remarks) {
		// Shows no loading dialog and sets no cancel listener. The body carries both the
		// serialized session and the sessionId token.
		JSONObject object = new JSONObject();
		try {
			object.put("device", device.toJson());
			object.put("session", session.toJson());
			object.put("token", sessionId);
			object.put("id", id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requestSender.sendRequest("admin/goods/trash", object.toString());
	}

	
	/**
	 * 回收站列表
	 * 
	 * @param keywords
	 * @param showDialog
	 */
	public void loadTrashList(String keywords, boolean showDialog) {

		if (showDialog) {
			loadingDialog.show();
		}
		// Read in onResponse: true makes a successful reply replace the list instead of adding to
		// it.
		clearOnLoad = true;
				
		Pagination pagination = new Pagination();
		pagination.setPage(1);
		pagination.setCount(PAGE_SIZE);
		
		JSONObject object = new JSONObject();
		try {
			object.put("token", sessionId);
			object.put("pagination", pagination.toJson());
			object.put("device", device.toJson());
			object.put("keywords", keywords);
		} catch (JSONException e) {
		}
		requestSender.sendRequest("admin/goods/trash/list", object.toString());
		// Installed even when showDialog is false and no dialog was shown.
		loadingDialog.setOnCancelListener(new TrashListCancelListener(this));
	}
	
	/**
	 * 回收站列表加载更多
	 * 
	 * @param keywords
	 */
	public void loadMoreTrash(String keywords) {
		clearOnLoad = false;
		
		Pagination pagination = new Pagination();
		// The page comes from the number of goods held. For example, 20 goods give ceil(2.0) = 2
		// and request page 3, and an empty list requests page 1.
		int page = (int) Math.ceil((trashedGoods.size()) * 1.0 / PAGE_SIZE);
		pagination.setPage(page + 1);
		pagination.setCount(PAGE_SIZE);
		
		JSONObject object = new JSONObject();
		try {
			object.put("token", sessionId);
			object.put("pagination", pagination.toJson());
			object.put("device", device.toJson());
			object.put("keywords", keywords);
		} catch (JSONException e) {
		}
		requestSender.sendRequest("admin/goods/trash/list", object.toString());		
	}
	
	/**
	 * 恢复商品
	 * 
	 * @param id
	 */
	public void restoreGoods(String id) {

		loadingDialog.show();
		JSONObject object = new JSONObject();
		try {
			object.put("device", device.toJson());
			object.put("token", sessionId);
			object.put("id", id);
		} catch (JSONException e) {
		}
		requestSender.sendRequest("admin/goods/restore", object.toString());
		loadingDialog.setOnCancelListener(new RestoreCancelListener(this));
	}

	@Override
	public void onResponse(String taskName, String responseData) {
		super.onResponse(taskName, responseData);

		try {
			JSONObject json = new JSONObject(responseData);
			LogUtil.warn("===" + taskName + "返回===" + json.toString());

			status = ApiResult.fromJson(json.optJSONObject("status"));
			JSONArray data;

			// Trash and restore replies store nothing; they only reach the closing and notify
			// steps below.
			if (taskName == "admin/goods/trash") {

			} else if (taskName == "admin/goods/restore") {

			} else if (taskName == "admin/goods/trash/list") {
				if (status.getSucceed() == 1) {
					// Unlike the brand list, paging info here is replaced only on success.
					paginated = PageInfo.fromJson(json.optJSONObject("paginated"));
					if (status.getSucceed() == 1) {
						data = json.optJSONArray("data");
						// Clearing happens only on a successful reply, so a failed refresh keeps
						// the earlier goods.
						if (clearOnLoad) {
							trashedGoods.clear();
						}
						if (data != null && data.length() > 0) {
							for (int i = 0; i < data.length(); i++) {
								// Goods are appended in the order the server returns them; nothing
								// re-sorts the list.
								GOODS goods = GOODS.fromJson(data.getJSONObject(i));
								trashedGoods.add(goods);
							}
						}
					}
				}
			}
			
			closeDialog();
			notifyListeners(taskName, responseData, status);
			
		} catch (JSONException e) {
			e.printStackTrace();
			LogUtil.warn("===" + taskName + "返回===" + responseData);
			showError(responseData);
		}
	}
	
	/**
	 * Used both as the requested count and in the page derivation, so changing it shifts the page
	 * numbers computed for a list that is already loaded.
	 */
	public static final int PAGE_SIZE = 10;

	private ApiResult status;
	public ArrayList<GOODS> trashedGoods = new ArrayList<GOODS>();
	private boolean clearOnLoad;
	public PageInfo paginated;
	
}
