/*
 * Cancel button of the off-sale confirmation: dismisses the activity's statusDialog and leaves
 * goodsList and the sale state unchanged.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class GoodsSearchOffSaleCancelListener implements View.OnClickListener {
    final GoodsSearchOffSaleListener parent;

    GoodsSearchOffSaleCancelListener(GoodsSearchOffSaleListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.statusDialog.dismiss();
    }
}
