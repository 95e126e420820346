package com.telnotix.hamster.goods;

import android.view.View;

/**
 * Click handler without debouncing that sends every click to the activity's back handling.
 */
class MerchantCategoryOnClickListener implements View.OnClickListener{
    final GoodsMerchantCategoryActivity activity;

    MerchantCategoryOnClickListener(GoodsMerchantCategoryActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick();
    }
}
