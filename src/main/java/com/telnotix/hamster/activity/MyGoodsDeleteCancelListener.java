/*
 * Cancel button for the goods-list delete prompt; it dismisses the shared confirmDialog and leaves
 * goodsList and the trash untouched.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class MyGoodsDeleteCancelListener implements View.OnClickListener {
    final MyGoodsDeleteConfirmListener parent;

    MyGoodsDeleteCancelListener(MyGoodsDeleteConfirmListener parent) {
        this.parent = parent;
    }

    /**
     * 点击删除，取消按钮
     */
    @Override
    public void onClick(View v) {
        parent.activity.confirmDialog.dismiss();
    }
}
