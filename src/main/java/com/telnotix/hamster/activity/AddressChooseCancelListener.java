/*
 * Click handler that ends AddressChooseActivity with RESULT_CANCELED, so its caller receives no
 * chosen region.
 */
package com.telnotix.hamster.activity;

import android.app.Activity;
import android.view.View;

/**
 * Cancels the region choice.
 */
class AddressChooseCancelListener implements View.OnClickListener {
  final AddressChooseActivity activity;

  AddressChooseCancelListener(AddressChooseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The result must be set before finish for the caller to receive it.
    activity.setResult(Activity.RESULT_CANCELED);
    activity.finish();
  }
}
