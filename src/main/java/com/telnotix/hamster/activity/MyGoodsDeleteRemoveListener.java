/*
 * Confirm button for the goods-list delete prompt. It passes the item's id to
 * recycleModel.moveToTrash, removes the item from goodsListModel.goodsList, and closes the dialog.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class MyGoodsDeleteRemoveListener implements View.OnClickListener {
    final MyGoodsDeleteConfirmListener parent;

    MyGoodsDeleteRemoveListener(MyGoodsDeleteConfirmListener parent) {
        this.parent = parent;
    }

    /**
     * 点击删除，确定按钮
     */
    @Override
    public void onClick(View v) {
        parent.activity.recycleModel.moveToTrash(parent.activity.userSession,
                parent.activity.goodsListModel.goodsList.get(parent.position).getId(),
                parent.activity.shopApi);

        // Removal comes after the id lookup; reversing the two would send the next item's id.
        parent.activity.goodsListModel.goodsList.remove(parent.position);
        parent.activity.confirmDialog.dismiss();
    }
}
