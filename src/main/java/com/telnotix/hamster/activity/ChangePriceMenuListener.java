/*
 * Handles the change-price entry of an order's popup menu: it starts ChangePriceActivity with the
 * order's id as "order_id", slides it in and dismisses the popup.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.component.view.BottomActionPopup;
import com.telnotix.hamster.model.ORDERS;
import com.telnotix.hamster.order.changeprice.ChangePriceActivity;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class ChangePriceMenuListener implements View.OnClickListener {
  final OrdersFragment fragment;

  final ORDERS orders;

  final BottomActionPopup popup;

  ChangePriceMenuListener(OrdersFragment fragment, ORDERS orders, BottomActionPopup popup) {
    this.fragment=fragment;
    this.orders=orders;
    this.popup=popup;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(fragment.parentActivity, ChangePriceActivity.class);
    intent.putExtra("order_id", orders.getId());
    // Launched through the fragment with request code 102, so the result goes to the fragment.
    // SurePayMenuListener instead launches through the parent activity.
    fragment.startActivityForResult(intent, 102);
    fragment.parentActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    popup.dismiss();
  }
}
