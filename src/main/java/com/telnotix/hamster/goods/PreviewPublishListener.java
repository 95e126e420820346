/*
 * Reads activity.goodsDetail at click time, so it passes whatever goods data the activity holds at
 * that moment.
 */
package com.telnotix.hamster.goods;

import android.view.View;

/**
 * Publishes the goods: asks to confirm putting it on sale.
 */
class PreviewPublishListener implements View.OnClickListener {
  final GoodsPreviewActivity activity;

  PreviewPublishListener(GoodsPreviewActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onGoodsOnSale(activity.goodsDetail);
  }
}
