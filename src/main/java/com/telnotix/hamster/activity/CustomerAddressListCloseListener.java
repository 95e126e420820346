/*
 * Closes CustomerAddressListActivity when its bound view is clicked, returning no result from
 * here.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class CustomerAddressListCloseListener implements View.OnClickListener {
  final CustomerAddressListActivity activity;

  CustomerAddressListCloseListener(CustomerAddressListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
