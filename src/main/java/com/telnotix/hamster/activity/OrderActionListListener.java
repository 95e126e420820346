/*
 * Opens the action list screen for one order from a bottom action popup, passing its id under
 * "order_id", then dismisses the popup.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.component.view.BottomActionPopup;
import com.telnotix.hamster.model.ORDERS;
import com.telnotix.hamster.order.actionlist.ActionListActivity;

class OrderActionListListener implements View.OnClickListener {
    final BottomActionPopup dialog;
    final BaseActivity activity;
    final ORDERS order;

    OrderActionListListener(BaseActivity activity, ORDERS order, BottomActionPopup dialog) {
        this.activity = activity;
        this.order = order;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, ActionListActivity.class);
        intent.putExtra("order_id", this.order.getId());
        // This launch uses no request code, so nothing comes back to the opening screen's result
        // handler.
        this.activity.startActivity(intent);
        this.dialog.dismiss();
    }
}
