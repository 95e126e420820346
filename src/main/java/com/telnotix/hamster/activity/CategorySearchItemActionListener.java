/*
 * Handles the edit and delete actions of a row on CategorySearchActivity. Edit opens
 * CategoryAddActivity with the category's id. Delete builds a confirm dialog on the activity and
 * wires its buttons to the search delete listeners, which reach the dialog through this listener.
 * Afterwards the open row is slid back.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.component.view.ConfirmDialog;
import com.telnotix.component.view.LeftSlidingListView;
import com.telnotix.hamster.adapter.CategorySearchListAdapter;
import com.telnotix.hamster.model.CATEGORY;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class CategorySearchItemActionListener implements CategorySearchListAdapter.ItemActionListener {
  final CategorySearchActivity activity;

  CategorySearchItemActionListener(CategorySearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemAction(View view, int position) {
    CATEGORY category = activity.searchAdapter.getCategory(position);
    switch (view.getId()) {
      case R.id.ll_category_edit:
        Intent intent_edit = new Intent(activity, CategoryAddActivity.class);
        intent_edit.putExtra("category_id", category.getCat_id());
        // Uses the shared BaseActivity.REQUEST_CODE, as the list screen does for the same edit.
        activity.startActivityForResult(intent_edit, BaseActivity.REQUEST_CODE);
        break;

      case R.id.ll_category_delete:
        String deleteTitle = activity.resources.getString(R.string.tip);
        String deleteMessage =
            activity.resources.getString(R.string.sk_category_delete_category_dialog);
        activity.deleteDialog = new ConfirmDialog(activity, deleteTitle, deleteMessage);
        // The dialog is shown before its listeners are attached; both happen in this same call,
        // before any button can be tapped.
        activity.deleteDialog.show();
        activity.deleteDialog.cancelButton
            .setOnClickListener(new CategorySearchDeleteCancelListener(this));
        activity.deleteDialog.confirmButton
            .setOnClickListener(new CategorySearchDeleteConfirmListener(this, category));
        break;
    }

    activity.listView.hiddenRight(LeftSlidingListView.mCurrentItemView);
  }
}
