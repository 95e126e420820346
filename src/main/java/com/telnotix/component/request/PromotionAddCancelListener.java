/*
 * When the loading dialog is cancelled, this listener closes it through the promotion request
 * object and cancels the pending add-promotion request by its path.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class PromotionAddCancelListener implements DialogInterface.OnCancelListener {

    final PromotionApi api;

    PromotionAddCancelListener(PromotionApi api) {
        this.api = api;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        api.closeDialog();
        api.requestSender.cancelRequest("admin/promotion/add");
    }
}
