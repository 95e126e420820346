/*
 * Opens the action list screen for one return from the action dialog, sliding it in from the
 * right, then closes the dialog. It uses startActivity with no request code, so nothing comes back
 * to the fragment when that screen closes.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.component.view.ActionDialog;
import com.telnotix.hamster.model.ReturnOrder;
import com.telnotix.hamster.returns.actionlist.ActionListActivity;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class ReturnActionListListener implements View.OnClickListener {

    final OrdersFragment fragment;
    final ReturnOrder returnItem;
    final ActionDialog dlgAction;

    ReturnActionListListener(OrdersFragment fragment, ReturnOrder returnItem, ActionDialog dlgAction) {
        this.fragment = fragment;
        this.returnItem = returnItem;
        this.dlgAction = dlgAction;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.activity, ActionListActivity.class);
        intent.putExtra("return_id", returnItem.getReturnId());
        fragment.startActivity(intent);
        fragment.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        dlgAction.dismiss();
    }
}
