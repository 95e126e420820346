/*
 * Confirm button of the on-sale dialog: sends the sale toggle for the chosen goods, drops it from
 * goodsList and closes the dialog.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class GoodsSearchOnSaleConfirmListener implements View.OnClickListener {
    final GoodsSearchOnSaleListener parent;

    GoodsSearchOnSaleConfirmListener(GoodsSearchOnSaleListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.saleRequest.toggleSale(parent.activity.userSession, parent.activity.goodsListRequest.goodsList.get(parent.position).getId(), parent.activity.getStatusParam(parent.index), parent.activity.shopApi);
        // The id is read before this removal; swapping the two lines would send the next goods'
        // id.
        parent.activity.goodsListRequest.goodsList.remove(parent.position);
        parent.activity.statusDialog.dismiss();
    }
}
