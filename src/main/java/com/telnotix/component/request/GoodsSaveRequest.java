/*
 * Adds and updates goods by sending a file request whose JSON body carries the name, category,
 * price and stock, plus at most one local image file. Both calls show the loading dialog before
 * sending and set a cancel listener for their own task name. onResponse parses the status of every
 * reply. Only a successful add stores the returned goods detail; then the dialog is closed and
 * listeners are notified.
 */
package com.telnotix.component.request;

import android.content.Context;
import android.text.TextUtils;

import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.GOODSDETAIL;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.telnotix.util.LogUtil;

public class GoodsSaveRequest extends BaseRequest {

	/**
	 * Replaced only by a successful add reply; updates leave it as it was.
	 */
	public GOODSDETAIL goodsDetail = new GOODSDETAIL();

	public GoodsSaveRequest(Context context) {
		super(context);
		requestSender.addResponseListener(this);
	}
	
	/**
	 * 添加商品
	 */
	public void addGoods(String name, String categoryId, String merchantCategory, String price, String remain, String image_url, String image_file) {

		loadingDialog.show();
		JSONObject object = new JSONObject();
		try {
			
			object.put("device", device.toJson());
			object.put("token", sessionId);
			object.put("goods_name", name);
			object.put("category_id", categoryId);
			// merchant_category is sent only when non-empty. stock falls back to "0", so an empty
			// remain sends "stock":"0".
			if (!TextUtils.isEmpty(merchantCategory)) {
				object.put("merchant_category", merchantCategory);
			}
			object.put("goods_price", price);
			if (!TextUtils.isEmpty(remain)) {
				object.put("stock", remain);
			}
			else {
				object.put("stock", "0");
			}
			
		} catch (JSONException e) {
		}
		// This holds at most one path. A null or empty image_file leaves it empty, so only
		// image_url accompanies the body.
		ArrayList<String> pics = new ArrayList<>();
		if (!TextUtils.isEmpty(image_file)) {
			pics.add(image_file);
		}
		requestSender.sendFileRequest("admin/goods/add", object.toString(), image_url, pics);
		loadingDialog.setOnCancelListener(new GoodsAddCancelListener(this));
	}
	
	/**
	 * 更新商品
	 */
	public void updateGoods(String id, String name, String categoryId, String merchantCategory, String price, String remain, String image_url, String image_file) {

		loadingDialog.show();
		JSONObject object = new JSONObject();
		try {

			object.put("device", device.toJson());
			object.put("token", sessionId);
			// Apart from goods_id and the admin/goods/update task name, the body matches addGoods
			// field for field.
			object.put("goods_id", id);
			object.put("goods_name", name);
			object.put("category_id", categoryId);
			if (!TextUtils.isEmpty(merchantCategory)) {
				object.put("merchant_category", merchantCategory);
			}
			object.put("goods_price", price);
			if (!TextUtils.isEmpty(remain)) {
				object.put("stock", remain);
			}
			else {
				object.put("stock", "0");
			}

		} catch (JSONException e) {
		}
		ArrayList<String> pics = new ArrayList<>();
		if (!TextUtils.isEmpty(image_file)) {
			pics.add(image_file);
		}
		requestSender.sendFileRequest("admin/goods/update", object.toString(), image_url, pics);
		loadingDialog.setOnCancelListener(new GoodsUpdateCancelListener(this));
	}
	

	@Override
	public void onResponse(String taskName, String responseData) {
		super.onResponse(taskName, responseData);

		try {
			JSONObject json = new JSONObject(responseData);
			LogUtil.warn("===" + taskName + "返回===" + json.toString());

			status = ApiResult.fromJson(json.optJSONObject("status"));
			JSONObject data;

			switch (taskName) {
			case "admin/goods/add":
				if (status.getSucceed() == 1) {
					data = json.optJSONObject("data");
					goodsDetail = GOODSDETAIL.fromJson(data);
				} 
				break;
			// Update replies and any other task names store nothing and only reach listeners.
			case "admin/goods/update":
			default:
				break;
			}

			// Every parsed reply closes the dialog and notifies listeners with its status,
			// successful or not.
			closeDialog();
			notifyListeners(taskName, responseData, status);
			
		} catch (JSONException e) {
			// Reached when the reply is not valid JSON; listeners are not notified on this path.
			e.printStackTrace();
			LogUtil.warn("===" + taskName + "返回===" + responseData);
			showError(responseData);
		}
	}
	
	private ApiResult status;
	
}
