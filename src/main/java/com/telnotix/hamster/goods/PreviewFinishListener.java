/*
 * Click handler that closes the GoodsPreviewActivity it was built with by calling finish on it.
 */
package com.telnotix.hamster.goods;

import android.view.View;

class PreviewFinishListener implements View.OnClickListener {
  final GoodsPreviewActivity activity;

  PreviewFinishListener(GoodsPreviewActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
