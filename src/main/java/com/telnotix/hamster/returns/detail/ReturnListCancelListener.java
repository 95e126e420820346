/*
 * Installed by getReturnList: cancelling the loading dialog closes it and cancels the pending list
 * request by its URL.
 */
package com.telnotix.hamster.returns.detail;

import android.content.DialogInterface;

class ReturnListCancelListener implements DialogInterface.OnCancelListener {
    final ReturnDetailModel model;

    ReturnListCancelListener(ReturnDetailModel model) {
        this.model = model;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        model.closeDialog();
        model.requestSender.cancelRequest("admin/order/return/list");
    }
}
