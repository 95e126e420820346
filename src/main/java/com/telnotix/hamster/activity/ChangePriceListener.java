package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.component.view.BottomActionPopup;
import com.telnotix.hamster.model.ORDERS;
import com.telnotix.hamster.order.changeprice.ChangePriceActivity;

class ChangePriceListener implements View.OnClickListener {
    final BottomActionPopup dialog;
    final BaseActivity activity;
    final ORDERS order;

    ChangePriceListener(BaseActivity activity, ORDERS order, BottomActionPopup dialog) {
        this.activity = activity;
        this.order = order;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, ChangePriceActivity.class);
        intent.putExtra("order_id", this.order.getId());
        // Request code 102 belongs to price change in the opening screen. Reusing it for another flow
        // would mix up their results.
        this.activity.startActivityForResult(intent, 102);
        this.dialog.dismiss();
    }
}
