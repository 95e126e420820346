/*
 * Menu entry that marks the captured return order as received by handing its return id to
 * SearchActivity's returnOrderRequest, then closes the dialog without waiting for the request's
 * reply.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.component.view.ActionDialog;
import com.telnotix.hamster.model.ReturnOrder;

class SearchReturnReceiveListener implements View.OnClickListener {
    final ActionDialog dialog;
    final SearchActivity activity;
    final ReturnOrder returnItem;

    SearchReturnReceiveListener(SearchActivity activity, ReturnOrder returnItem, ActionDialog dialog) {
        this.activity = activity;
        this.returnItem = returnItem;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.activity.returnOrderRequest.receiveReturn(this.returnItem.getReturnId());
        this.dialog.dismiss();
    }
}
