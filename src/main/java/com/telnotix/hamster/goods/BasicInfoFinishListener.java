/*
 * Click handler that closes the GoodsBasicInfoActivity it was built with by calling finish on it.
 */
package com.telnotix.hamster.goods;

import android.view.View;

class BasicInfoFinishListener implements View.OnClickListener {
  final GoodsBasicInfoActivity activity;

  BasicInfoFinishListener(GoodsBasicInfoActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
