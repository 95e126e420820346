/*
 * Handles taps on rows of CategoryMoveToActivity. Tapping a name opens a confirm dialog for moving
 * the goods to that category. Tapping the arrow descends a level: it records the category in
 * parentIds and filterNames and refills categories with its direct children. The source list is
 * merchantCategories when app.merchant is 1, and categories otherwise.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.component.view.ConfirmDialog;
import com.telnotix.hamster.adapter.CategoryAdapter;
import com.telnotix.hamster.model.CATEGORY;
import com.telnotix.util.AnimationHelper;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class CategoryMoveToItemActionListener implements CategoryAdapter.CategoryPickItemListener {
  final CategoryMoveToActivity activity;

  CategoryMoveToItemActionListener(CategoryMoveToActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, int position) {
    CATEGORY category = activity.categoryAdapter.getCategory(position);
    switch (view.getId()) {
      case R.id.filter_name:
        String dialogTitle = activity.resources.getString(R.string.tip);
        String dialogMessage =
            activity.resources.getString(R.string.sk_category_move_goods_dialog);
        // Kept on the activity as moveDialog so that both dialog listeners can dismiss it.
        activity.moveDialog = new ConfirmDialog(activity, dialogTitle, dialogMessage);
        activity.moveDialog.show();
        activity.moveDialog.cancelButton
            .setOnClickListener(new CategoryMoveToDialogCancelListener(this));
        activity.moveDialog.confirmButton
            .setOnClickListener(new CategoryMoveToDialogConfirmListener(this, category));
        break;

      case R.id.ll_right_filter:
        // The two lists grow in step, so buildFilterPath can show the path down to this level.
        activity.parentIds.add(category.getCat_id());
        activity.filterNames.add(category.getCat_name());
        activity.tvFilterName.setText(activity.buildFilterPath());

        // Cleared in place, then filled only with direct children: for cat_id 12, only entries
        // whose parent_id is 12 are kept, not their own children.
        activity.categories.clear();
        if (activity.app.merchant == 1) {
          for (int i = 0; i < activity.categoryManager.merchantCategories.size(); i++) {
            if (activity.categoryManager.merchantCategories.get(i).getParent_id() == category.getCat_id()) {
              activity.categories.add(activity.categoryManager.merchantCategories.get(i));
            }
          }
        } else {
          for (int i = 0; i < activity.categoryManager.categories.size(); i++) {
            if (activity.categoryManager.categories.get(i).getParent_id() == category.getCat_id()) {
              activity.categories.add(activity.categoryManager.categories.get(i));
            }
          }
        }
        // The layout animation is set before the refresh, so the refilled rows are shown with it
        // as the adapter redraws.
        activity.lvCategory.setLayoutAnimation(AnimationHelper
            .createLayoutAnimation(activity, 1001));
        activity.categoryAdapter.notifyDataSetChanged();
        break;
    }
  }
}
