package com.telnotix.hamster.activity;

import android.view.View;

class AddDiscountClickListener implements View.OnClickListener {
  final AddDiscountActivity activity;

  AddDiscountClickListener(AddDiscountActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Delegates to submit; this listener does no checks of its own.
    activity.submit();
  }
}
