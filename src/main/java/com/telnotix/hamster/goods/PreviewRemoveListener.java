package com.telnotix.hamster.goods;

import android.view.View;

/**
 * Requests removal of the current goods, then closes the tip dialog.
 */
class PreviewRemoveListener implements View.OnClickListener {
  final GoodsPreviewActivity activity;

  PreviewRemoveListener(GoodsPreviewActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.goodsSettingRequest.restoreGoods(activity.goodsId);
    activity.tipDialog.dismiss();
  }
}
