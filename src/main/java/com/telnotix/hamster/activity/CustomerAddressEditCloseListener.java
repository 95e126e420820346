/*
 * Closes CustomerAddressEditActivity when its bound view is clicked, returning no result from
 * here.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class CustomerAddressEditCloseListener implements View.OnClickListener {
  final CustomerAddressEditActivity activity;

  CustomerAddressEditCloseListener(CustomerAddressEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
