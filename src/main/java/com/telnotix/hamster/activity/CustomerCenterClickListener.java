package com.telnotix.hamster.activity;

import android.view.View;

class CustomerCenterClickListener implements View.OnClickListener {
  final CustomerCenterActivity activity;

  CustomerCenterClickListener(CustomerCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Only dismisses the progress dialog; the activity stays open.
    activity.progressDialog.dismiss();
  }
}
