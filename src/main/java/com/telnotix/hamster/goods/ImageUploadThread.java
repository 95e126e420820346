package com.telnotix.hamster.goods;

/**
 * Runs on its own thread and feeds simulated upload progress to the editor for one image key. It
 * then reports completion.
 */
class ImageUploadThread extends Thread {
  final GoodsEditorActivity activity;

  final String filePath;

  final String editorKey;

  ImageUploadThread(GoodsEditorActivity activity, String editorKey, String filePath) {
    this.activity = activity;
    this.editorKey = editorKey;
    this.filePath = filePath;
  }

  @Override public void run() {
    // Reports progress in steps of 0.1 every 500 ms, then marks the upload as done
    float progress = (float)0.1;
    // From 0.1 in steps of 0.1, this makes about ten reports over roughly 5 seconds.
    while (progress < 1.1) {
      try {
        Thread.sleep(500);
        ((org.wordpress.android.editor.ad) activity.editorFragment).a(
            editorKey,progress);
        progress=(float)(progress+0.1);
      } catch (InterruptedException e) {
        e.printStackTrace();
        // An interrupt ends the thread before completion is reported, so any earlier failure entry
        // stays in the map.
        return;
      }
    }
    org.wordpress.android.util.helpers.e mPictureInfo = new org.wordpress.android.util.helpers.e();
    mPictureInfo.a("123");
    mPictureInfo.f(filePath);
    ((org.wordpress.android.editor.ad) activity.editorFragment).a(
        editorKey, mPictureInfo);

    // A successful upload clears any failure recorded for this key, so it is no longer kept for a
    // retry.
    if (activity.failedUploads.containsKey(editorKey)) {
      activity.failedUploads.remove(editorKey);
    }
  }
}
