/*
 * Closes CategoryAddActivity when the attached view is clicked, by calling finish on the activity
 * it holds.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class CategoryAddCloseListener implements View.OnClickListener {
  final CategoryAddActivity activity;

  CategoryAddCloseListener(CategoryAddActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
