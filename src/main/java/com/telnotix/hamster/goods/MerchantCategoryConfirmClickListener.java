/*
 * Returned by GoodsMerchantCategoryActivity$$ViewBinder.confirmListener for the confirm button.
 * The shared onClick then runs with merchant() true and saves or forwards the shop category id.
 */
package com.telnotix.hamster.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that calls the activity's onClick; binder is stored but not read here.
 */
class MerchantCategoryConfirmClickListener extends DebouncingOnClickListener {
    final GoodsMerchantCategoryActivity$$ViewBinder binder;
    final GoodsMerchantCategoryActivity activity;

    MerchantCategoryConfirmClickListener(GoodsMerchantCategoryActivity$$ViewBinder binder, GoodsMerchantCategoryActivity activity){
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // No view is needed, since onClick reads only the activity's state.
        activity.onClick();
    }
}
