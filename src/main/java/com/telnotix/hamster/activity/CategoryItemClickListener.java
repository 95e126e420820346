/*
 * Reacts to taps in the category list of NewGoodsFilterActivity, reading and writing that
 * activity's fields directly. The tapped view decides the path. The name marks the row's category
 * as the first-level choice. The right-hand area drills into the category: it appends the id and
 * name to the path lists, shows the joined path text and refills displayedCategories with the
 * category's direct children.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.hamster.adapter.CategoryAdapter;
import com.telnotix.hamster.model.CATEGORY;
import com.telnotix.util.AnimationHelper;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class CategoryItemClickListener implements CategoryAdapter.CategoryPickItemListener {
  final NewGoodsFilterActivity activity;

  CategoryItemClickListener(NewGoodsFilterActivity activity) {
    this.activity=activity;
  }

  @Override
  public void onItemClick(View view, int position) {
    CATEGORY category = activity.categoryAdapter.getCategory(position);
    switch (view.getId()) {
      case R.id.filter_name://一级分类选中
        // Only the first-level id and name are stored on this path; catIdPath and catNamePath are
        // left untouched.
        activity.firstLevelCatId = category.getCat_id();
        activity.firstLevelCatName = category.getCat_name();
        activity.onFirstLevelSelected();
        activity.categoryAdapter.notifyDataSetChanged();
        break;

      case R.id.ll_right_filter://多级分类
        activity.catIdPath.add(category.getCat_id());
        activity.catNamePath.add(category.getCat_name());
        activity.tvFilterName.setText(activity.buildFilterPathText());
        // Children come from a linear scan of allCategories whose parent_id matches the tapped id;
        // when nothing matches, the list is left empty.
        activity.displayedCategories.clear();
        for (int i = 0; i < activity.allCategories.size(); i++) {
          if (activity.allCategories.get(i).getParent_id() == category.getCat_id())
            activity.displayedCategories.add(activity.allCategories.get(i));
        }
        // The layout animation is set before notifyDataSetChanged so the refilled rows animate in.
        activity.filterList.setLayoutAnimation(AnimationHelper.createLayoutAnimation(activity, 1001));
        activity.categoryAdapter.notifyDataSetChanged();
        break;
    }
  }
}
