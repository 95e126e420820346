/*
 * Opens PayBackActivity for one return from the action dialog, then closes the dialog. The return
 * id is the only extra, and the result goes to the fragment under request code 201, alongside 202
 * and 203 used by the confirm-complete listeners.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.component.view.ActionDialog;
import com.telnotix.hamster.model.ReturnOrder;
import com.telnotix.hamster.returns.payback.PayBackActivity;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class PayBackListener implements View.OnClickListener {

    final OrdersFragment fragment;
    final ReturnOrder returnItem;
    final ActionDialog dlgAction;

    PayBackListener(OrdersFragment fragment, ReturnOrder returnItem, ActionDialog dlgAction) {
        this.fragment = fragment;
        this.returnItem = returnItem;
        this.dlgAction = dlgAction;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.activity, PayBackActivity.class);
        intent.putExtra("return_id", returnItem.getReturnId());
        fragment.startActivityForResult(intent, 201);
        fragment.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        dlgAction.dismiss();
    }
}
