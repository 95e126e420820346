/*
 * When the loading dialog is cancelled, this listener closes it through the shipping request
 * object and cancels the pending shipping list request by its path.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class ShippingListCancelListener implements DialogInterface.OnCancelListener {

    final ShippingApi api;

    ShippingListCancelListener(ShippingApi api) {
        this.api = api;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        api.closeDialog();
        api.requestSender.cancelRequest("admin/order/shipping/list");
    }
}
