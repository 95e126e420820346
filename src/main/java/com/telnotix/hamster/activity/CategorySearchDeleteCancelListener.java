/*
 * Cancel button of the delete dialog on CategorySearchActivity; it dismisses deleteDialog and
 * deletes nothing.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class CategorySearchDeleteCancelListener implements View.OnClickListener {
  final CategorySearchItemActionListener itemListener;

  CategorySearchDeleteCancelListener(CategorySearchItemActionListener itemListener) {
    this.itemListener = itemListener;
  }

  @Override
  public void onClick(View view) {
    itemListener.activity.deleteDialog.dismiss();
  }
}
