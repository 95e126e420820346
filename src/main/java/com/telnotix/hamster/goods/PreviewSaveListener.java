package com.telnotix.hamster.goods;

import android.view.View;

/**
 * Saves the goods with its list type, id and position, then closes the dialog.
 */
class PreviewSaveListener implements View.OnClickListener {
  final GoodsPreviewActivity activity;

  PreviewSaveListener(GoodsPreviewActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.goodsSettingRequest.moveToTrash(activity.userSession, activity.goodsId, activity.shopApi);
    activity.tipDialog.dismiss();
  }
}
