/*
 * Holds the AddDiscountActivity and is set on its bottom submit button.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class AddDiscountSubmitButtonListener implements View.OnClickListener {
  final AddDiscountActivity activity;

  AddDiscountSubmitButtonListener(AddDiscountActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Delegates to submit; this listener does no checks of its own.
    activity.submit();
  }
}
