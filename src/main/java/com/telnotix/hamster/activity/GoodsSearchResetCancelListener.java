/*
 * Cancel button of the reset confirmation: dismisses statusDialog and leaves trashedGoods
 * unchanged.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class GoodsSearchResetCancelListener implements View.OnClickListener {
    final GoodsSearchResetListener parent;

    GoodsSearchResetCancelListener(GoodsSearchResetListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.statusDialog.dismiss();
    }
}
