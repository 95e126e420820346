/*
 * Handles taps on rows of CategoryParentActivity. Tapping a name picks it: selectedId is set, the
 * activity updates selectedCategory, and that category is returned as RESULT_OK in a
 * CATEGORY_DETAIL extra named category before the activity finishes. Tapping the arrow descends
 * into the category's direct children from allCategories, extending parentIds and filterNames.
 */
package com.telnotix.hamster.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.hamster.adapter.CategoryAdapter;
import com.telnotix.hamster.model.CATEGORY;
import com.telnotix.hamster.model.CATEGORY_DETAIL;
import com.telnotix.util.AnimationHelper;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class CategoryParentItemActionListener implements CategoryAdapter.CategoryPickItemListener {
  final CategoryParentActivity activity;

  CategoryParentItemActionListener(CategoryParentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, int position) {
    CATEGORY category = activity.categoryAdapter.getCategory(position);
    switch (view.getId()) {
      case R.id.filter_name:
        activity.selectedId = category.getCat_id();
        // Runs before selectedCategory is read below, since the returned extra is built from that
        // field.
        activity.updateSelectedCategory();
        activity.categoryAdapter.notifyDataSetChanged();

        Intent intent = new Intent();
        CATEGORY_DETAIL category_detail = new CATEGORY_DETAIL();
        category_detail.setCategory(activity.selectedCategory);
        intent.putExtra("category", category_detail);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        break;

      case R.id.ll_right_filter:
        activity.parentIds.add(category.getCat_id());
        activity.filterNames.add(category.getCat_name());
        activity.tvFilterName.setText(activity.buildFilterPath());

        // Only direct children pass: for cat_id 5, entries with parent_id 5 are kept and their own
        // children are not.
        activity.categories.clear();
        for (int i = 0; i < activity.allCategories.size(); i++) {
          if (activity.allCategories.get(i).getParent_id() == category.getCat_id()) {
            activity.categories.add(activity.allCategories.get(i));
          }
        }
        activity.lvCategory.setLayoutAnimation(AnimationHelper
            .createLayoutAnimation(activity, 1001));
        activity.categoryAdapter.notifyDataSetChanged();
        break;
    }
  }
}
