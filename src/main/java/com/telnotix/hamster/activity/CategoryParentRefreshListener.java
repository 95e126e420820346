package com.telnotix.hamster.activity;

import android.view.View;

class CategoryParentRefreshListener implements View.OnClickListener {
  final CategoryParentActivity activity;

  CategoryParentRefreshListener(CategoryParentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Reloads the categories; the filter path is not changed here.
    activity.reloadCategories();
  }
}
