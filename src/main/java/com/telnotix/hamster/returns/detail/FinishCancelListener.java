/*
 * Set on the loading dialog by the model's finish call: cancelling the dialog closes it and
 * cancels the pending finished request by its URL.
 */
package com.telnotix.hamster.returns.detail;

import android.content.DialogInterface;

class FinishCancelListener implements DialogInterface.OnCancelListener {
    final ReturnDetailModel model;

    FinishCancelListener(ReturnDetailModel model) {
        this.model = model;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        model.closeDialog();
        model.requestSender.cancelRequest("admin/order/return/operate/finished");
    }
}
