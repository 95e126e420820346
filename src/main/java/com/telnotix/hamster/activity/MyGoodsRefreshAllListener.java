/*
 * Confirm button that calls refreshAll and then reloadGoods, and finally dismisses the dialog held
 * in activity.confirmDialog.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class MyGoodsRefreshAllListener implements View.OnClickListener {
    final MyGoodsActivity activity;

    MyGoodsRefreshAllListener(MyGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshAll();
        activity.reloadGoods();
        activity.confirmDialog.dismiss();
    }
}
