/*
 * Handles the cancel entry of the return action dialog built by OrdersFragment.showMoreMenu. It
 * asks the fragment's ReturnOrderTask to receive this return by its id, then closes the dialog.
 * The reply arrives in OrdersFragment.notifyListeners, which reloads the list and reports the
 * outcome.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.component.view.ActionDialog;
import com.telnotix.hamster.model.ReturnOrder;

/**
 * Action dialog entry that sends a receive request for one return, then closes the dialog.
 */
class ReturnReceiveListener implements View.OnClickListener {

    final OrdersFragment fragment;
    final ReturnOrder returnItem;
    final ActionDialog dlgAction;

    ReturnReceiveListener(OrdersFragment fragment, ReturnOrder returnItem, ActionDialog dlgAction) {
        this.fragment = fragment;
        this.returnItem = returnItem;
        this.dlgAction = dlgAction;
    }

    @Override
    public void onClick(View v) {
        fragment.returnModel.receiveReturn(returnItem.getReturnId());
        dlgAction.dismiss();
    }
}
