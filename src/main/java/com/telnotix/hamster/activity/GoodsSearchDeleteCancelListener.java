/*
 * Cancel button for the delete prompt built by GoodsSearchDeleteListener; it closes the activity's
 * shared confirmDialog and leaves the search results unchanged.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class GoodsSearchDeleteCancelListener implements View.OnClickListener {
    final GoodsSearchDeleteListener parent;

    GoodsSearchDeleteCancelListener(GoodsSearchDeleteListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.confirmDialog.dismiss();
    }
}
