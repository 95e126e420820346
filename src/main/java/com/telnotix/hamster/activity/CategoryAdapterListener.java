/*
 * Handles taps inside rows of SelectCategoryActivity's swipe list. The delete icon slides the
 * current row open to show its delete area. Tapping that area closes the row and removes the
 * category at the tapped position.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.component.view.SwipeListView;
import com.telnotix.hamster.adapter.SelectedCategoryAdapter;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class CategoryAdapterListener implements SelectedCategoryAdapter.CategoryItemListener {
    final SelectCategoryActivity activity;

    CategoryAdapterListener(SelectCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (view.getId() == R.id.iv_category_del) {
            this.activity.categoryList.showRight(SwipeListView.mCurrentItemView);
        } else if (view.getId() == R.id.ll_category_delete) {
            // The row is found through SwipeListView's static current-item view, not through
            // position.
            this.activity.categoryList.hiddenRight(SwipeListView.mCurrentItemView);
            this.activity.categoryList.rightShown = 0;
            // Removing by position shifts later rows up; the adapter is then told to redraw from
            // the shortened list.
            this.activity.categories.remove(position);
            this.activity.categoryAdapter.notifyDataSetChanged();
        }
    }
}
