/*
 * Click listener that sends each tap of the back arrow to CategoryMoveToActivity.navigateUp, with
 * no debouncing.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class CategoryMoveToBackListener implements View.OnClickListener {
  final CategoryMoveToActivity activity;

  CategoryMoveToBackListener(CategoryMoveToActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.navigateUp();
  }
}
