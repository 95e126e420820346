/*
 * Opens the express info screen for one order from a bottom action popup, sending its id under
 * "order_id", then dismisses the popup.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.component.view.BottomActionPopup;
import com.telnotix.hamster.model.ORDERS;
import com.telnotix.hamster.order.expressinfo.ExpressInfoActivity;

class ExpressInfoListener implements View.OnClickListener {
    final BottomActionPopup dialog;
    final BaseActivity activity;
    final ORDERS order;

    ExpressInfoListener(BaseActivity activity, ORDERS order, BottomActionPopup dialog) {
        this.activity = activity;
        this.order = order;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, ExpressInfoActivity.class);
        intent.putExtra("order_id", this.order.getId());
        // This uses startActivity, not startActivityForResult, so the opening screen gets no
        // result back from this flow.
        this.activity.startActivity(intent);
        this.dialog.dismiss();
    }
}
