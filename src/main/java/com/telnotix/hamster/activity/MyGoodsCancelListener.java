package com.telnotix.hamster.activity;

import android.view.View;

class MyGoodsCancelListener implements View.OnClickListener {
    final MyGoodsActivity activity;

    MyGoodsCancelListener(MyGoodsActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击取消按钮
     */
    @Override
    public void onClick(View v) {
        // Dismiss only; the pending action is dropped.
        activity.confirmDialog.dismissDialog();
    }
}
