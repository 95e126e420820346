/*
 * Opens the pay confirmation screen for one order from a bottom action popup, passing the order's
 * id under "order_id" and waiting for a result.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.component.view.BottomActionPopup;
import com.telnotix.hamster.model.ORDERS;
import com.telnotix.hamster.order.surepay.SurePayActivity;

class SurePayListener implements View.OnClickListener {
    final BottomActionPopup dialog;
    final BaseActivity activity;
    final ORDERS order;

    SurePayListener(BaseActivity activity, ORDERS order, BottomActionPopup dialog) {
        this.activity = activity;
        this.order = order;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, SurePayActivity.class);
        // getId is called when the button is tapped, so the id sent is the order's id at click
        // time, not at construction.
        intent.putExtra("order_id", this.order.getId());
        // Request code 103 returns to the opening screen's result handler. The bottom popup closes
        // afterwards.
        this.activity.startActivityForResult(intent, 103);
        this.dialog.dismiss();
    }
}
