package com.telnotix.hamster.order.detail;

import android.view.View;

/**
 * Closes the order detail screen. No result is set here.
 */
class BackClickListener2 implements View.OnClickListener {
  final OrderDetailActivity activity;

  BackClickListener2(OrderDetailActivity activity) {
    this.activity=activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
