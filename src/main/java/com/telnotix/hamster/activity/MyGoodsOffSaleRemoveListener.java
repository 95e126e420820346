/*
 * Confirm button for the off-sale prompt. It calls saleModel.toggleSale with the item's id and
 * toSaleStatus(index), then drops the item from goodsList and closes the dialog.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class MyGoodsOffSaleRemoveListener implements View.OnClickListener {
    final MyGoodsOffSaleConfirmListener parent;

    MyGoodsOffSaleRemoveListener(MyGoodsOffSaleConfirmListener parent) {
        this.parent = parent;
    }

    /**
     * 点击确定按钮
     */
    @Override
    public void onClick(View v) {
        parent.activity.saleModel.toggleSale(parent.activity.userSession,
                parent.activity.goodsListModel.goodsList.get(parent.position).getId(),
                parent.activity.toSaleStatus(parent.index), parent.activity.shopApi);

        // The id is fetched before this removal; otherwise position would name the next item.
        parent.activity.goodsListModel.goodsList.remove(parent.position);
        parent.activity.confirmDialog.dismiss();
    }
}
