/*
 * Cancel button of the on-sale confirmation: dismisses the activity's statusDialog and leaves
 * goodsList and the sale state unchanged.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class GoodsSearchOnSaleCancelListener implements View.OnClickListener {
    final GoodsSearchOnSaleListener parent;

    GoodsSearchOnSaleCancelListener(GoodsSearchOnSaleListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.statusDialog.dismiss();
    }
}
