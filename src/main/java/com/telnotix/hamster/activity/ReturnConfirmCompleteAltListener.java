/*
 * Opens ConfirmComplateActivity for one return and closes the action dialog. It matches
 * ReturnConfirmCompleteListener except that it uses request code 203 instead of 202, so a result
 * handler can see which entry was used.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.component.view.ActionDialog;
import com.telnotix.hamster.model.ReturnOrder;
import com.telnotix.hamster.returns.finished.ConfirmComplateActivity;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class ReturnConfirmCompleteAltListener implements View.OnClickListener {

    final OrdersFragment fragment;
    final ReturnOrder returnItem;
    final ActionDialog dlgAction;

    ReturnConfirmCompleteAltListener(OrdersFragment fragment, ReturnOrder returnItem, ActionDialog dlgAction) {
        this.fragment = fragment;
        this.returnItem = returnItem;
        this.dlgAction = dlgAction;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.activity, ConfirmComplateActivity.class);
        intent.putExtra("return_id", returnItem.getReturnId());
        // Started through the fragment, so the fragment, not the activity, receives the result.
        fragment.startActivityForResult(intent, 203);
        fragment.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        dlgAction.dismiss();
    }
}
