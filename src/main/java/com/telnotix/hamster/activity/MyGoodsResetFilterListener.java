/*
 * Confirm button that calls resetFilter before reloadGoods, so the reload uses the reset state,
 * and then closes activity.confirmDialog.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class MyGoodsResetFilterListener implements View.OnClickListener {
    final MyGoodsActivity activity;

    MyGoodsResetFilterListener(MyGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetFilter();
        activity.reloadGoods();
        activity.confirmDialog.dismiss();
    }
}
