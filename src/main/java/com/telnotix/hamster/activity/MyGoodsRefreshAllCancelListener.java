/*
 * Cancel button of the clear-ticks confirmation, bound in MyGoodsActivity.onClick; every tick
 * stays as it was.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class MyGoodsRefreshAllCancelListener implements View.OnClickListener {
    final MyGoodsActivity activity;

    MyGoodsRefreshAllCancelListener(MyGoodsActivity activity) {
        this.activity = activity;
    }

    //关闭
    @Override
    public void onClick(View v) {
        // Dismisses the dialog only; filters and list stay as they are.
        activity.confirmDialog.dismiss();
    }
}
