/*
 * Confirm button of the delete dialog on the search screen: deletes the bound category through
 * categoryManager, passing app.merchant and its cat_id, then dismisses the dialog.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.hamster.model.CATEGORY;

class CategorySearchDeleteConfirmListener implements View.OnClickListener {
  final CategorySearchItemActionListener itemListener;

  final CATEGORY category;

  CategorySearchDeleteConfirmListener(CategorySearchItemActionListener itemListener, CATEGORY category) {
    this.itemListener = itemListener;
    this.category = category;
  }

  @Override
  public void onClick(View view) {
    itemListener.activity.categoryManager.deleteCategory(itemListener.activity.app.merchant, category.getCat_id());
    itemListener.activity.deleteDialog.dismiss();
  }
}
