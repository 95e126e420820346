/*
 * Maps the switch's checked state directly to the free-shipping value sent for activity.goodsId
 * through the activity's goodsRequest; no state is kept here, so each request carries the latest
 * toggle.
 */
package com.telnotix.hamster.goods;

import android.widget.CompoundButton;

/**
 * Sends the new checked state for the goods on every change, including changes made in code.
 */
class PreviewFreeShippingCheckListener implements CompoundButton.OnCheckedChangeListener {
  final GoodsPreviewActivity activity;

  PreviewFreeShippingCheckListener(GoodsPreviewActivity activity) {
    this.activity = activity;
  }

  @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    activity.goodsRequest.toggleFreeShipping(activity.goodsId, isChecked);
  }
}
