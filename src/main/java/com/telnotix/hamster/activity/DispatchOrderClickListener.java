/*
 * Opens DispatchOrdersActivity for the chosen order with a slide-in transition, then closes the
 * bottom action popup. The request goes through the fragment, so result 105 comes back to the
 * fragment's onActivityResult.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.component.view.BottomActionPopup;
import com.telnotix.hamster.model.ORDERS;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class DispatchOrderClickListener implements View.OnClickListener {

    final OrdersFragment fragment;
    final ORDERS           order;
    final BottomActionPopup dialog;

    DispatchOrderClickListener(OrdersFragment fragment, ORDERS order, BottomActionPopup dialog){this.fragment = fragment;this.order = order;this.dialog = dialog;}

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.activity, DispatchOrdersActivity.class);
        intent.putExtra("order_id", order.getId());
        fragment.startActivityForResult(intent, 105);
        // overridePendingTransition comes after the start call so that it applies to this
        // transition.
        fragment.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        dialog.dismiss();
    }
}
