package com.telnotix.hamster.activity;

import android.view.View;

class CategoryChooseDismissListener implements View.OnClickListener {
  final CategoryChooseActivity activity;

  CategoryChooseDismissListener(CategoryChooseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Closes the dialog but leaves the activity open.
    activity.leaveDialog.dismiss();
  }
}
