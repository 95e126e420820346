package com.telnotix.hamster.activity;

import android.view.View;

class CategoryMoveToRefreshListener implements View.OnClickListener {
  final CategoryMoveToActivity activity;

  CategoryMoveToRefreshListener(CategoryMoveToActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Steps back through navigateUp rather than reloading data.
    activity.navigateUp();
  }
}
