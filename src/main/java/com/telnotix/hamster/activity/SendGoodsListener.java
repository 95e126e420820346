/*
 * Opens the send goods screen for one order from a bottom action popup, passing its id under
 * "order_id" and waiting for a result.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.component.view.BottomActionPopup;
import com.telnotix.hamster.model.ORDERS;

class SendGoodsListener implements View.OnClickListener {
    final BottomActionPopup dialog;
    final BaseActivity activity;
    final ORDERS order;

    SendGoodsListener(BaseActivity activity, ORDERS order, BottomActionPopup dialog) {
        this.activity = activity;
        this.order = order;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, SendGoodsActivity.class);
        // The id is read at click time, so it reflects the ORDERS object when the button is
        // tapped.
        intent.putExtra("order_id", this.order.getId());
        // Request code 101 brings control back to the opening screen's result handler. The popup is
        // then dismissed.
        this.activity.startActivityForResult(intent, 101);
        this.dialog.dismiss();
    }
}
