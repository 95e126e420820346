/*
 * Maps the switch's checked state directly to the gift value sent for activity.goodsId through the
 * activity's shared goodsRequest, keeping no state of its own.
 */
package com.telnotix.hamster.goods;

import android.widget.CompoundButton;

/**
 * Sends the new checked state for the goods on every change, including changes made in code.
 */
class PreviewGiftCheckListener implements CompoundButton.OnCheckedChangeListener {
  final GoodsPreviewActivity activity;

  PreviewGiftCheckListener(GoodsPreviewActivity activity) {
    this.activity = activity;
  }

  @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    activity.goodsRequest.toggleGift(activity.goodsId, isChecked);
  }
}
