/*
 * Confirm button of the move dialog: calls categoryManager.moveCategory with the activity's
 * categoryId, its goodsIds and the chosen category's cat_id, then dismisses the dialog.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.hamster.model.CATEGORY;

class CategoryMoveToDialogConfirmListener implements View.OnClickListener {
  final CategoryMoveToItemActionListener itemListener;

  final CATEGORY category;

  CategoryMoveToDialogConfirmListener(CategoryMoveToItemActionListener itemListener, CATEGORY category) {
    this.itemListener = itemListener;
    this.category = category;
  }

  @Override
  public void onClick(View view) {
    itemListener.activity.categoryManager.moveCategory(itemListener.activity.categoryId,
        itemListener.activity.goodsIds, category.getCat_id());
    itemListener.activity.moveDialog.dismiss();
  }
}
