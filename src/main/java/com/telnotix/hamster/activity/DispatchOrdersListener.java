/*
 * Opens the dispatch screen for one order from a bottom action popup, passing its id under
 * "order_id" and waiting for a result.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.component.view.BottomActionPopup;
import com.telnotix.hamster.model.ORDERS;

class DispatchOrdersListener implements View.OnClickListener {
    final BottomActionPopup dialog;
    final BaseActivity activity;
    final ORDERS order;

    DispatchOrdersListener(BaseActivity activity, ORDERS order, BottomActionPopup dialog) {
        this.activity = activity;
        this.order = order;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, DispatchOrdersActivity.class);
        // getId is called at click time, so the id sent is the order's id when the button is
        // tapped.
        intent.putExtra("order_id", this.order.getId());
        // Request code 105 returns to the opening screen's result handler. The popup then closes.
        this.activity.startActivityForResult(intent, 105);
        this.dialog.dismiss();
    }
}
