package com.telnotix.hamster.activity;

import android.view.View;

class GoodsSearchResetConfirmListener implements View.OnClickListener {
    final GoodsSearchResetListener parent;

    GoodsSearchResetConfirmListener(GoodsSearchResetListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Removes by id read from offlineList first; the local remove below shifts the indexes, so
        // the order matters.
        parent.activity.offlineRequest.restoreGoods(parent.activity.offlineRequest.trashedGoods.get(parent.position).getId());
        // The local row goes at once, without waiting for the request.
        parent.activity.offlineRequest.trashedGoods.remove(parent.position);
        parent.activity.filterDialog.dismiss();
    }
}
