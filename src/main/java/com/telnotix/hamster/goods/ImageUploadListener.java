/*
 * Each instance owns a GoodsRequest attached to itself, so its reply belongs to exactly one
 * picture's key and path. start sends the upload, and notifyListeners updates the activity's
 * editor fragment and failedUploads.
 */
package com.telnotix.hamster.goods;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.GoodsRequest;
import com.telnotix.hamster.model.ApiResult;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import org.wordpress.android.util.helpers.MediaFile;

/**
 * Uploads one picture of the description through admin/shop/attach/add, then hands the editor the
 * server's url for its key, or the failure, kept in failedUploads for a retry.
 */
class ImageUploadListener implements ApiResponseListener {
  final GoodsEditorActivity activity;

  final String filePath;

  final String editorKey;

  final GoodsRequest request;

  ImageUploadListener(GoodsEditorActivity activity, String editorKey, String filePath) {
    this.activity = activity;
    this.editorKey = editorKey;
    this.filePath = filePath;
    request = new GoodsRequest(activity);
    request.attach(this);
  }

  /**
   * Uploads under the activity's goodsId; filePath may be null when the picker gave no path or a
   * retry key was unknown.
   */
  void start() {
    request.addAttachment(GoodsRequest.ATTACH_TYPE_GOODS_DESC, activity.goodsId, "image", filePath);
  }

  @Override public void notifyListeners(String url, String json, ApiResult result) {
    if (result.getSucceed() == 1) {
      MediaFile mediaFile = new MediaFile();
      // The url is taken from request.attachUrl after success; the reply json is not parsed here.
      mediaFile.setFileURL(request.attachUrl);
      activity.editorFragment.onMediaUploadSucceeded(editorKey, mediaFile);
    } else {
      activity.editorFragment.onMediaUploadFailed(editorKey, activity.getString(R.string.tap_to_try_again));
      // Stored after the editor shows the failure, so a tap on retry finds the path under the same
      // key.
      activity.failedUploads.put(editorKey, filePath);
    }
  }
}
