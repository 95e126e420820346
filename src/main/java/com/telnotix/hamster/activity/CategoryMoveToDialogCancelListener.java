/*
 * Cancel button of the move dialog: dismisses moveDialog on CategoryMoveToActivity and moves
 * nothing.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class CategoryMoveToDialogCancelListener implements View.OnClickListener {
  final CategoryMoveToItemActionListener itemListener;

  CategoryMoveToDialogCancelListener(CategoryMoveToItemActionListener itemListener) {
    this.itemListener = itemListener;
  }

  @Override
  public void onClick(View view) {
    itemListener.activity.moveDialog.dismiss();
  }
}
