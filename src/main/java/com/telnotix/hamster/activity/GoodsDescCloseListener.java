/*
 * Click handler that finishes GoodsDescActivity, with no dialog handling and no transition
 * override.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class GoodsDescCloseListener implements View.OnClickListener {
    final GoodsDescActivity activity;

    GoodsDescCloseListener(GoodsDescActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
