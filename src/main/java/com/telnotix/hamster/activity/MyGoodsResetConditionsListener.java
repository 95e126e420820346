/*
 * Confirm button of the keyword label's dialog: it clears keyword, category and sort, loads the
 * first page again and closes the dialog held by the activity.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class MyGoodsResetConditionsListener implements View.OnClickListener {
    final MyGoodsActivity activity;

    MyGoodsResetConditionsListener(MyGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Conditions reset before the reload, so the request uses cleared values.
        activity.resetConditions();
        activity.reloadGoods();
        activity.confirmDialog.dismiss();
    }
}
