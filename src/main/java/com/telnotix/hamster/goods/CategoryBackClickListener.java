/*
 * Plain listener set on the top bar's back arrow in GoodsCategoryActivity.setUp; it shares
 * goBackOneLevel with the hardware back key.
 */
package com.telnotix.hamster.goods;

import android.view.View;

/**
 * Goes back one category level on click, or closes the screen at the top level.
 */
class CategoryBackClickListener implements View.OnClickListener {
  final GoodsCategoryActivity activity;

  CategoryBackClickListener(GoodsCategoryActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.goBackOneLevel();
  }
}
