/*
 * Confirm button for the search-list delete prompt. It passes the chosen item's id to
 * deleteModel.moveToTrash with userSession and shopApi, drops that item from
 * goodsListRequest.goodsList, and closes the dialog.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class GoodsSearchDeleteConfirmListener implements View.OnClickListener {
    final GoodsSearchDeleteListener parent;

    GoodsSearchDeleteConfirmListener(GoodsSearchDeleteListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.deleteModel.moveToTrash(parent.activity.userSession,
                parent.activity.goodsListRequest.goodsList.get(parent.position).getId(),
                parent.activity.shopApi);

        // The id is read before this removal, since afterwards parent.position would point at the
        // next item.
        parent.activity.goodsListRequest.goodsList.remove(parent.position);
        parent.activity.confirmDialog.dismiss();
    }
}
