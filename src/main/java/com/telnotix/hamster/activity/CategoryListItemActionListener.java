/*
 * Handles taps on the parts of a row in CategoryListActivity, told apart by view id. The name
 * selects the category; the next-level area pushes it onto parentIdStack and nameStack and refills
 * currentList with its direct children from allCategories. Edit opens CategoryAddActivity for the
 * category, and delete shows a confirm dialog wired to the two delete listeners. Any row slid open
 * is closed afterwards.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.component.view.ConfirmDialog;
import com.telnotix.component.view.LeftSlidingListView;
import com.telnotix.hamster.adapter.CategoryListAdapter;
import com.telnotix.hamster.model.CATEGORY;
import com.telnotix.util.AnimationHelper;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class CategoryListItemActionListener implements CategoryListAdapter.ItemActionListener {
  final CategoryListActivity activity;

  CategoryListItemActionListener(CategoryListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemAction(View view, int position) {
    CATEGORY category = activity.categoryAdapter.getCategory(position);
    switch (view.getId()) {
      case R.id.tv_category_name:
        // Tapping the name selects this category and reloads the list.
        activity.selectedId = category.getCat_id();
        activity.reloadCategories();
        activity.categoryAdapter.notifyDataSetChanged();
        break;

      case R.id.ll_next_category:
        // Both stacks grow together, so buildTitle can show the path down to this level; a parent
        // with cat_id 7 then shows only categories whose parent_id is 7.
        activity.parentIdStack.add(category.getCat_id());
        activity.nameStack.add(category.getCat_name());
        activity.titleView.setText(activity.buildTitle());

        activity.currentList.clear();
        for (int i = 0; i < activity.allCategories.size(); i++) {
          if (activity.allCategories.get(i).getParent_id() == category.getCat_id()) {
            activity.currentList.add(activity.allCategories.get(i));
          }
        }
        activity.listView.setLayoutAnimation(AnimationHelper.createLayoutAnimation(activity, 1001));
        activity.categoryAdapter.notifyDataSetChanged();

        break;

      case R.id.ll_category_edit:
        Intent intent_edit = new Intent(activity, CategoryAddActivity.class);
        intent_edit.putExtra("category_id", category.getCat_id());
        activity.startActivityForResult(intent_edit, BaseActivity.REQUEST_CODE);
        break;

      case R.id.ll_category_delete:
        String deleteTitle = activity.resources.getString(R.string.tip);
        String deleteMessage =
            activity.resources.getString(R.string.sk_category_delete_category_dialog);
        // The dialog is stored on the activity so the cancel and confirm listeners, which reach it
        // through this listener, can dismiss it.
        activity.deleteDialog = new ConfirmDialog(activity, deleteTitle, deleteMessage);
        activity.deleteDialog.show();
        activity.deleteDialog.cancelButton
            .setOnClickListener(new CategoryListDeleteCancelListener(this));
        activity.deleteDialog.confirmButton
            .setOnClickListener(new CategoryListDeleteConfirmListener(this, category));
        break;
    }

    // Runs after every case, including ids that match none, to slide the open row back.
    activity.listView.hiddenRight(LeftSlidingListView.mCurrentItemView);
  }
}
