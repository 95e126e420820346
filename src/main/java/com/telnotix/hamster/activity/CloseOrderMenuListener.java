/*
 * Handles the close-order entry of an order's popup menu: it starts CloseOrderActivity with the
 * order's id under "order_id", slides it in and dismisses the popup.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.component.view.BottomActionPopup;
import com.telnotix.hamster.model.ORDERS;
import com.telnotix.hamster.order.close.CloseOrderActivity;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class CloseOrderMenuListener implements View.OnClickListener {
  final OrdersFragment fragment;

  final ORDERS orders;

  final BottomActionPopup popup;

  CloseOrderMenuListener(OrdersFragment fragment, ORDERS orders, BottomActionPopup popup) {
    this.fragment=fragment;
    this.orders=orders;
    this.popup=popup;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(fragment.parentActivity, CloseOrderActivity.class);
    intent.putExtra("order_id", orders.getId());
    // Launched through the fragment with request code 104, so the close screen's result reaches
    // the fragment rather than its parent activity.
    fragment.startActivityForResult(intent, 104);
    fragment.parentActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    popup.dismiss();
  }
}
