/*
 * Sends the trash request with the activity's session, goods id and shop api, and closes the
 * dialog at once without waiting for the reply.
 */
package com.telnotix.hamster.goods;

import android.view.View;

/**
 * Moves the goods to the trash, then closes the tip dialog.
 */
class PreviewDeleteConfirmListener implements View.OnClickListener {
  final GoodsPreviewActivity activity;

  PreviewDeleteConfirmListener(GoodsPreviewActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.goodsTrashRequest.moveToTrash(activity.userSession, activity.goodsId, activity.shopApi);
    activity.tipDialog.dismiss();
  }
}
