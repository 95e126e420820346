/*
 * Top-bar back arrow for CategoryParentActivity. It shares navigateUp with the hardware back key,
 * so both unwind the category path the same way.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class CategoryParentBackListener implements View.OnClickListener {
  final CategoryParentActivity activity;

  CategoryParentBackListener(CategoryParentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Goes one level up, or closes the screen at the top level.
    activity.navigateUp();
  }
}
