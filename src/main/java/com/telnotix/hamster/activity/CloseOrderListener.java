/*
 * Opens the close-order screen for one order from a bottom action popup, passing the order's id
 * under "order_id" and expecting a result back.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.component.view.BottomActionPopup;
import com.telnotix.hamster.model.ORDERS;
import com.telnotix.hamster.order.close.CloseOrderActivity;

class CloseOrderListener implements View.OnClickListener {
    final BottomActionPopup dialog;
    final BaseActivity activity;
    final ORDERS order;

    CloseOrderListener(BaseActivity activity, ORDERS order, BottomActionPopup dialog) {
        this.activity = activity;
        this.order = order;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, CloseOrderActivity.class);
        // The id is read when the button is clicked, so it is whatever the ORDERS object holds
        // then, not what it held when the listener was built.
        intent.putExtra("order_id", this.order.getId());
        // Request code 104 returns to the opening screen's result handler. The popup is dismissed once
        // the screen is launched.
        this.activity.startActivityForResult(intent, 104);
        this.dialog.dismiss();
    }
}
