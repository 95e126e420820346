/*
 * The cancel side of the tip dialog that PreviewOnSaleConfirmListener confirms; closing it sends
 * nothing.
 */
package com.telnotix.hamster.goods;

import android.view.View;

/**
 * Only closes the activity's tip dialog, with no other action.
 */
class PreviewOnSaleCancelListener implements View.OnClickListener {
  final GoodsPreviewActivity activity;

  PreviewOnSaleCancelListener(GoodsPreviewActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.tipDialog.dismiss();
  }
}
