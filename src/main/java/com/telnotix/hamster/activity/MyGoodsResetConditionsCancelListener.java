/*
 * Cancel button of the confirmation shown when the keyword label is tapped; keyword, category and
 * sort keep their current values.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class MyGoodsResetConditionsCancelListener implements View.OnClickListener {
    final MyGoodsActivity activity;

    MyGoodsResetConditionsCancelListener(MyGoodsActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击取消按钮
     */
    @Override
    public void onClick(View v) {
        // Dismiss only; the pending action is dropped.
        activity.confirmDialog.dismiss();
    }
}
