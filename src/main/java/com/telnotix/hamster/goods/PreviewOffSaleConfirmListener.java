/*
 * The action type is computed from activity.goodsType at click time and sent with the session,
 * goods id and shop api; the dialog closes before any reply arrives.
 */
package com.telnotix.hamster.goods;

import android.view.View;

/**
 * Performs the action that toActionType derives from the goods type, then closes the dialog.
 */
class PreviewOffSaleConfirmListener implements View.OnClickListener {
  final GoodsPreviewActivity activity;

  PreviewOffSaleConfirmListener(GoodsPreviewActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.toggleSaleRequest.toggleSale(activity.userSession, activity.goodsId, activity.toActionType(activity.goodsType), activity.shopApi);
    activity.tipDialog.dismiss();
  }
}
