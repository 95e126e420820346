/*
 * Installed by loadMoreReturnList: it cancels the same list URL as the first-page handler and
 * leaves loadingMore true until the next list call sets it.
 */
package com.telnotix.hamster.returns.detail;

import android.content.DialogInterface;

class ReturnListMoreCancelListener implements DialogInterface.OnCancelListener {
    final ReturnDetailModel model;

    ReturnListMoreCancelListener(ReturnDetailModel model) {
        this.model = model;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        model.closeDialog();
        model.requestSender.cancelRequest("admin/order/return/list");
    }
}
