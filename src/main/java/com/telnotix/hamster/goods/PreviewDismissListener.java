package com.telnotix.hamster.goods;

import android.view.View;

/**
 * Only closes the activity's tip dialog, with no other action.
 */
class PreviewDismissListener implements View.OnClickListener {
  final GoodsPreviewActivity activity;

  PreviewDismissListener(GoodsPreviewActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.tipDialog.dismiss();
  }
}
