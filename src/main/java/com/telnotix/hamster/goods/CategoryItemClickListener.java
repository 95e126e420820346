/*
 * Handles taps inside a category list row for GoodsCategoryActivity, changing the activity's state
 * directly. A tap on a row's name selects that category at the current level. A tap on the row's
 * right-hand area drills down into the category's children. All state is read from and written to
 * fields on the activity.
 */
package com.telnotix.hamster.goods;

import android.view.View;

import com.telnotix.hamster.adapter.CategoryAdapter;
import com.telnotix.hamster.model.CATEGORY;
import com.telnotix.util.AnimationHelper;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class CategoryItemClickListener implements CategoryAdapter.CategoryPickItemListener {
  final GoodsCategoryActivity activity;

  CategoryItemClickListener(GoodsCategoryActivity activity) {
    this.activity = activity;
  }

  /**
   * The row's category is looked up by position before the switch, so both branches act on the
   * same item.
   */
  @Override public void onItemClick(View view, int position) {
    CATEGORY category = activity.categoryAdapter.getCategory(position);
    switch (view.getId()) {
      // Selecting only records the id and refreshes the rows; it does not change the level, the
      // path or the selected lists.
      case R.id.filter_name:
        activity.selectedCatId = category.getCat_id();
        activity.updateCategorySelection();
        activity.categoryAdapter.notifyDataSetChanged();
        break;
      case R.id.ll_right_filter:
        // Descend one level: remember the chosen category and list its children
        activity.selectedCatIds.add(category.getCat_id());
        activity.selectedCatNames.add(category.getCat_name());
        // The path label is refreshed after the name is appended, so it already includes the level
        // just entered.
        activity.tvFilterName.setText(activity.getFilterPath());
        // Lists the tapped category's children; if it has none, the list shows empty.
        activity.lvCategory.setLayoutAnimation(AnimationHelper.createLayoutAnimation(activity, 1001));
        activity.showLevel(category.getCat_id());
        break;
    }
  }
}
