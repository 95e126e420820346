/*
 * Opens ConfirmComplateActivity for one return under request code 202 with a right slide-in, then
 * closes the action dialog. ReturnConfirmCompleteAltListener opens the same screen with 203, so
 * the request code is the only difference a result carries back.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.component.view.ActionDialog;
import com.telnotix.hamster.model.ReturnOrder;
import com.telnotix.hamster.returns.finished.ConfirmComplateActivity;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class ReturnConfirmCompleteListener implements View.OnClickListener {

    final OrdersFragment fragment;
    final ReturnOrder returnItem;
    final ActionDialog dlgAction;

    ReturnConfirmCompleteListener(OrdersFragment fragment, ReturnOrder returnItem, ActionDialog dlgAction) {
        this.fragment = fragment;
        this.returnItem = returnItem;
        this.dlgAction = dlgAction;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.activity, ConfirmComplateActivity.class);
        intent.putExtra("return_id", returnItem.getReturnId());
        // Started through the fragment, so the result reaches the fragment's onActivityResult.
        fragment.startActivityForResult(intent, 202);
        fragment.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        dlgAction.dismiss();
    }
}
