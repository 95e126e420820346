/*
 * Set on the submit confirmation's cancel button; at that point the activity's dialog field points
 * at that confirmation, so that confirmation is the dialog closed.
 */
package com.telnotix.hamster.activity;

import android.view.View;

/**
 * Only dismisses the activity's dialog. Nothing else changes on this click.
 */
class AddDiscountSubmitCancelListener implements View.OnClickListener {
  final AddDiscountActivity activity;

  AddDiscountSubmitCancelListener(AddDiscountActivity activity) {
    this.activity=activity;
  }

  @Override
  public void onClick(View view) {
    activity.dialog.dismiss();
  }
}
