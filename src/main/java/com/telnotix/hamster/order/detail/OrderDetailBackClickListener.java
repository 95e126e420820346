/*
 * Click handler that finishes the order detail activity it was built with, whichever view it is
 * attached to.
 */
package com.telnotix.hamster.order.detail;

import android.view.View;

/**
 * Closes the order detail screen. No result is set here.
 */
class OrderDetailBackClickListener implements View.OnClickListener {
  final OrderDetailActivity activity;

  OrderDetailBackClickListener(OrderDetailActivity activity) {
    this.activity=activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
