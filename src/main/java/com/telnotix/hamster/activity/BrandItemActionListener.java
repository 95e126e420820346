/*
 * Handles taps on a brand row's controls in the brand selection screen: one control reveals the
 * swipe row's hidden right side, and the other hides it again and removes that brand from the
 * screen's list before the adapter redraws.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.component.view.SwipeListView;
import com.telnotix.hamster.adapter.BrandAdapter;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class BrandItemActionListener implements BrandAdapter.BrandItemClickListener {
    final SelectBrandsActivity activity;

    BrandItemActionListener(SelectBrandsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Both branches act on SwipeListView.mCurrentItemView, a static field, and not on the
        // tapped row's own view.
        if(view.getId() == R.id.iv_brands_del) {
            this.activity.brandsList.showRight(SwipeListView.mCurrentItemView);
        } else if(view.getId() == R.id.ll_brands_delete) {
            this.activity.brandsList.hiddenRight(SwipeListView.mCurrentItemView);
            // rightShown is reset to 0 after the swipe row is deleted.
            this.activity.brandsList.rightShown = 0;
            // The brand must be removed before notifyDataSetChanged so that the redraw no longer
            // shows it.
            this.activity.brands.remove(position);
            this.activity.brandsAdapter.notifyDataSetChanged();
        }

    }
}
