/*
 * When the loading dialog is cancelled, this listener closes it through the order list request
 * object and cancels the pending order list request by its path.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class OrdersListCancelListener implements DialogInterface.OnCancelListener {

    final OrdersApi api;

    OrdersListCancelListener(OrdersApi api) {
        this.api = api;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        api.closeDialog();
        api.requestSender.cancelRequest("admin/orders/list");
    }
}
