package com.telnotix.hamster.activity;

import android.view.View;

class CategoryChooseDismissFinishListener implements View.OnClickListener {
  final CategoryChooseActivity activity;

  CategoryChooseDismissFinishListener(CategoryChooseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The dialog is dismissed first so that finish does not leak its window.
    activity.leaveDialog.dismiss();
    activity.finish();
  }
}
