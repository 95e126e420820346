/*
 * Cancel button for the on-sale prompt; it dismisses the shared confirmDialog and does not change
 * any sale status.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class MyGoodsOnSaleCancelListener implements View.OnClickListener {
    final MyGoodsOnSaleConfirmListener parent;

    MyGoodsOnSaleCancelListener(MyGoodsOnSaleConfirmListener parent) {
        this.parent = parent;
    }

    /**
     * 点击取消按钮
     */
    @Override
    public void onClick(View v) {
        parent.activity.confirmDialog.dismiss();
    }
}
