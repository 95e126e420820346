/*
 * Click listener on the loading dialog's decor view. It reaches the dialog through the activity's
 * progressDialog field, so that field must be set before this listener can fire.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class CustomerCenterLoadingDismissListener implements View.OnClickListener {
  final CustomerCenterActivity activity;

  CustomerCenterLoadingDismissListener(CustomerCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Only dismisses the progress dialog; the activity stays open.
    activity.progressDialog.dismiss();
  }
}
