package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.component.view.ActionDialog;
import com.telnotix.hamster.model.ReturnOrder;

/**
 * Action dialog entry that sends an agree request for one return, then closes the dialog.
 */
class ConfirmReturnListener implements View.OnClickListener {

    final OrdersFragment fragment;
    final ReturnOrder returnItem;
    final ActionDialog dlgAction;

    ConfirmReturnListener(OrdersFragment fragment, ReturnOrder returnItem, ActionDialog dlgAction) {
        this.fragment = fragment;
        this.returnItem = returnItem;
        this.dlgAction = dlgAction;
    }

    @Override
    public void onClick(View v) {
        fragment.returnModel.agreeReturn(returnItem.getReturnId());
        dlgAction.dismiss();
    }
}
