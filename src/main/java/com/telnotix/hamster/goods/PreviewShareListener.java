package com.telnotix.hamster.goods;

import android.view.View;

/**
 * Shares the activity's current goods detail object.
 */
class PreviewShareListener implements View.OnClickListener {
  final GoodsPreviewActivity activity;

  PreviewShareListener(GoodsPreviewActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.shareGoods(activity.goodsDetail);
  }
}
