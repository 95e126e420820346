package com.telnotix.hamster.activity;

import android.view.View;

/**
 * Only dismisses the activity's dialog. Nothing else changes on this click.
 */
class AddDiscountClickListener2 implements View.OnClickListener {
  final AddDiscountActivity activity;

  AddDiscountClickListener2(AddDiscountActivity activity) {
    this.activity=activity;
  }

  @Override
  public void onClick(View view) {
    activity.dialog.dismiss();
  }
}
