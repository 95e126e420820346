package com.telnotix.hamster.goods;

import android.widget.CompoundButton;

/**
 * Sends the new checked state for the goods on every change, including changes made in code.
 */
class PreviewFirstCheckListener implements CompoundButton.OnCheckedChangeListener {
  final GoodsPreviewActivity activity;

  PreviewFirstCheckListener(GoodsPreviewActivity activity) {
    this.activity = activity;
  }

  @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    activity.goodsRequest.toggleGift(activity.goodsId, isChecked);
  }
}
