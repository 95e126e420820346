/*
 * Confirm button of the category delete dialog: asks the list activity's categoryManager to delete
 * the bound category, passing app.merchant with its cat_id, then dismisses the dialog.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.hamster.model.CATEGORY;

class CategoryListDeleteConfirmListener implements View.OnClickListener {
  final CategoryListItemActionListener itemListener;

  final CATEGORY category;

  CategoryListDeleteConfirmListener(CategoryListItemActionListener itemListener, CATEGORY category) {
    this.itemListener = itemListener;
    this.category = category;
  }

  @Override
  public void onClick(View view) {
    itemListener.activity.categoryManager.deleteCategory(itemListener.activity.app.merchant, category.getCat_id());
    itemListener.activity.deleteDialog.dismiss();
  }
}
