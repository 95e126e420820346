/*
 * Cancel handler for the promote screen's top bar. It calls finish without setting a result.
 */
package com.telnotix.hamster.goods;

import android.view.View;

class PromoteCancelListener implements View.OnClickListener {
  final GoodsPromoteActivity activity;

  PromoteCancelListener(GoodsPromoteActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
