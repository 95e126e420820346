package com.telnotix.hamster.goods;

import android.view.View;

/**
 * Reloads the category list on click.
 */
class CategoryBackClickListener implements View.OnClickListener {
  final GoodsCategoryActivity activity;

  CategoryBackClickListener(GoodsCategoryActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.refreshCategories();
  }
}
