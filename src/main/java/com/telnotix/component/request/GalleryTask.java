/*
 * Uploads image files to a goods gallery and deletes single gallery images. Each call shows the
 * loading dialog and sends the session token and goods id. It then attaches a cancel listener that
 * cancels the request for that url. onResponse parses the status and shows a centred message
 * dialog with the error description when an add or delete did not succeed. It notifies listeners
 * after every parsed reply.
 */
package com.telnotix.component.request;

import android.content.Context;
import android.view.Gravity;

import com.telnotix.component.view.MessageDialog;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 商品相册
 * 
 */
public class GalleryTask extends BaseRequest {	

	private ApiResult status;

	public GalleryTask(Context context) {
		super(context);
		requestSender.addResponseListener(this);
	}


	/**
	 * Sends the token and goods id as the JSON part and each entry of paths as a file under the
	 * field name image; paths must be non-null because its size is logged first.
	 */
	public void addGalleryImages(String goodsID, ArrayList<String> paths) {
		loadingDialog.show();
		JSONObject jsonObject = new JSONObject();
		try {
            jsonObject.put("token", sessionId);
            jsonObject.put("goods_id", goodsID);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		LogUtil.warn("mSimpleAdapter=5=" + paths.size());
		for (int i = 0; i < paths.size(); i++) {
			LogUtil.warn("mSimpleAdapter=5=" + paths.get(i));
		}
		requestSender.sendFileRequest("admin/goods/gallery/add",
				jsonObject.toString(), "image", paths);
		loadingDialog.setOnCancelListener(new GalleryAddCancelListener(this));
	}


	/**
	 * Removes the one image identified by imageID from the gallery of goodsID.
	 */
	public void deleteGalleryImage(String goodsID, String imageID) {
		loadingDialog.show();
		JSONObject jsonObject = new JSONObject();
		try {
            jsonObject.put("token", sessionId);
            jsonObject.put("goods_id", goodsID);
            jsonObject.put("img_id", imageID);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		requestSender.sendRequest("admin/goods/gallery/delete", jsonObject.toString());
		loadingDialog.setOnCancelListener(new GalleryDeleteCancelListener(this));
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
			// A failure shows the error dialog but still falls through to closeDialog and
			// notifyListeners, so callers see the failed status as well.
			if (url == "admin/goods/gallery/add") {
				if (status.getSucceed() != 1) {
					MessageDialog dialog = new MessageDialog(context, status.getErrorDesc());
					dialog.setGravity(Gravity.CENTER, 0, 0);
					dialog.show();
				}
			}else if (url == "admin/goods/gallery/delete") {
				if (status.getSucceed() != 1) {
					MessageDialog dialog = new MessageDialog(context, status.getErrorDesc());
					dialog.setGravity(Gravity.CENTER, 0, 0);
					dialog.show();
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
