/*
 * Background thread that stands in for an image upload that always fails. It feeds rising progress
 * values to the editor fragment and then reports the upload as failed. It then records the file
 * path under the editor key in the activity's failedUploads. The fragment callbacks run on this
 * thread, not the UI thread.
 */
package com.telnotix.hamster.goods;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

class ImageFailThread extends Thread {
  final GoodsEditorActivity activity;

  final String filePath;

  final String editorKey;

  ImageFailThread(GoodsEditorActivity activity, String editorKey, String filePath) {
    this.activity = activity;
    this.editorKey = editorKey;
    this.filePath = filePath;
  }

  @Override public void run() {
    // Reports partial progress, then marks the upload as failed and keeps it for a retry
    float progress = (float)0.1;
    // Starts at 0.1 and steps by 0.1 every 500 ms, giving about five progress calls before the
    // loop ends.
    while (progress < 0.6) {
      try {
        Thread.sleep(500);
        activity.editorFragment.onMediaUploadProgress(
            editorKey,progress);
        progress=(float)(progress+0.1);
      } catch (InterruptedException e) {
        e.printStackTrace();
        // Being interrupted ends the thread early, so it neither reports failure nor records the
        // path in failedUploads.
        return;
      }
    }
    activity.editorFragment.onMediaUploadFailed(
        editorKey,activity.getString(R.string.tap_to_try_again));
    activity.failedUploads.put(editorKey, filePath);
  }
}
