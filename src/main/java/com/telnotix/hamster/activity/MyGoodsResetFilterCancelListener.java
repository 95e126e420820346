/*
 * Cancel button of the confirmation shown by the filter reset button; the category filter stays in
 * place.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class MyGoodsResetFilterCancelListener implements View.OnClickListener {
    final MyGoodsActivity activity;

    MyGoodsResetFilterCancelListener(MyGoodsActivity activity) {
        this.activity = activity;
    }

    //撤销
    @Override
    public void onClick(View v) {
        // Closes the confirm dialog; nothing else changes.
        activity.confirmDialog.dismiss();
    }
}
