/*
 * Cancel button for the off-sale prompt; it dismisses the shared confirmDialog and does not change
 * any sale status.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class MyGoodsOffSaleCancelListener implements View.OnClickListener {
    final MyGoodsOffSaleConfirmListener parent;

    MyGoodsOffSaleCancelListener(MyGoodsOffSaleConfirmListener parent) {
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
