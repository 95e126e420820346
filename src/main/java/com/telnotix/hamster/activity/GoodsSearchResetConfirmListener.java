package com.telnotix.hamster.activity;

import android.view.View;

class GoodsSearchResetConfirmListener implements View.OnClickListener {
    final GoodsSearchResetListener parent;

    GoodsSearchResetConfirmListener(GoodsSearchResetListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Removes by id read from trashedGoods first; the local remove below shifts the indexes, so
        // the order matters.
        parent.activity.trashRequest.restoreGoods(parent.activity.trashRequest.trashedGoods.get(parent.position).getId());
        // The local row goes at once, without waiting for the request.
        parent.activity.trashRequest.trashedGoods.remove(parent.position);
        parent.activity.statusDialog.dismiss();
    }
}
