/*
 * Unlike the trash request, only the goods id goes with the restore request; the dialog closes
 * without waiting for the reply.
 */
package com.telnotix.hamster.goods;

import android.view.View;

/**
 * Restores the goods from the trash, then closes the tip dialog.
 */
class PreviewResetConfirmListener implements View.OnClickListener {
  final GoodsPreviewActivity activity;

  PreviewResetConfirmListener(GoodsPreviewActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.goodsTrashRequest.restoreGoods(activity.goodsId);
    activity.tipDialog.dismiss();
  }
}
