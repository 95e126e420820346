/*
 * Closes CategoryMoveGoodsActivity when its bound view is clicked, with no result set here.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class CategoryMoveGoodsCloseListener implements View.OnClickListener {
  final CategoryMoveGoodsActivity activity;

  CategoryMoveGoodsCloseListener(CategoryMoveGoodsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
