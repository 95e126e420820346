/*
 * Set on the shop category screen's back arrow by GoodsMerchantCategoryActivity.setUp; it climbs
 * one level or finishes at the root, as the hardware back key does.
 */
package com.telnotix.hamster.goods;

import android.view.View;

/**
 * Click handler without debouncing that sends every click to the activity's back handling.
 */
class MerchantCategoryBackClickListener implements View.OnClickListener{
    final GoodsMerchantCategoryActivity activity;

    MerchantCategoryBackClickListener(GoodsMerchantCategoryActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBackOneLevel();
    }
}
