/*
 * Cancel button of the category delete dialog: it only dismisses the dialog the item listener
 * stored on CategoryListActivity, and deletes nothing.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class CategoryListDeleteCancelListener implements View.OnClickListener {
  final CategoryListItemActionListener itemListener;

  CategoryListDeleteCancelListener(CategoryListItemActionListener itemListener) {
    this.itemListener = itemListener;
  }

  @Override
  public void onClick(View view) {
    itemListener.activity.deleteDialog.dismiss();
  }
}
