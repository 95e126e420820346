/*
 * Opens SendGoodsActivity for the chosen order with a right slide-in, then closes the bottom
 * action popup.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.component.view.BottomActionPopup;
import com.telnotix.hamster.model.ORDERS;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class SendGoodsClickListener implements View.OnClickListener {

    final OrdersFragment fragment;
    final ORDERS           order;
    final BottomActionPopup dialog;

    SendGoodsClickListener(OrdersFragment fragment, ORDERS order, BottomActionPopup dialog){this.fragment = fragment;this.order = order;this.dialog = dialog;}

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.activity, SendGoodsActivity.class);
        intent.putExtra("order_id", order.getId());
        // Unlike the dispatch listener, this starts through the activity, so result 111 goes to
        // the activity's onActivityResult rather than straight to the fragment's.
        fragment.activity.startActivityForResult(intent, 111);
        fragment.activity.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
        dialog.dismiss();
    }
}
