package com.telnotix.hamster.goods;

import android.view.View;

import com.telnotix.hamster.adapter.CategoryAdapter.CategoryPickItemListener;
import com.telnotix.hamster.model.CATEGORY;
import com.telnotix.util.AnimationHelper;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class MerchantCategoryItemClickListener implements CategoryPickItemListener{
    final GoodsMerchantCategoryActivity activity;

    MerchantCategoryItemClickListener(GoodsMerchantCategoryActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        CATEGORY category = activity.categoryAdapter.getCategory(position);
        // Clicks on any other view id are ignored.
        switch (v.getId()) {
            case R.id.filter_name:
                // Picking a name only records the id and redraws the current level; it does not
                // descend.
                activity.selectedCatId = category.getCat_id();
                activity.updateCategorySelection();
                activity.categoryAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_right_filter:
                // descend into the clicked category and list its children
                activity.selectedCatIds.add(category.getCat_id());
                activity.selectedCatNames.add(category.getCat_name());
                activity.tvFilterName.setText(activity.getFilterPath());
                // The list is rebuilt from the full category list; a category with no children
                // leaves it empty. The animation is set before the refresh that shows them.
                activity.lvCategory.setLayoutAnimation(AnimationHelper.createLayoutAnimation(activity, 1001));
                activity.showLevel(category.getCat_id());
                break;
        }
    }
}
