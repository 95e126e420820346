/*
 * Cancel button for the restore prompt; it dismisses the shared confirmDialog and leaves
 * trashedGoods as it is.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class MyGoodsResetCancelListener implements View.OnClickListener {
    final MyGoodsResetConfirmListener parent;

    MyGoodsResetCancelListener(MyGoodsResetConfirmListener parent) {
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
