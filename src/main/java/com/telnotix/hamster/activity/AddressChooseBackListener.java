/*
 * Holds the AddressChooseActivity and calls finish on it on click; no result is set here before
 * finishing.
 */
package com.telnotix.hamster.activity;

import android.view.View;

/**
 * Leaves the region picker without a choice.
 */
class AddressChooseBackListener implements View.OnClickListener {
  final AddressChooseActivity activity;

  AddressChooseBackListener(AddressChooseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
