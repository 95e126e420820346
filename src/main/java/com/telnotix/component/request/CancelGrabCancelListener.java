/*
 * When the loading dialog is cancelled, this listener closes the dialog through the shipping
 * request object and cancels the pending cancel-grab request by its path.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class CancelGrabCancelListener implements DialogInterface.OnCancelListener {

    final ShippingApi api;

    CancelGrabCancelListener(ShippingApi api) {
        this.api = api;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        api.closeDialog();
        api.requestSender.cancelRequest("admin/order/operate/cancelgrab");
    }
}
