/*
 * Handles a tap on the action-list entry of an order's bottom popup menu: it opens
 * ActionListActivity with the order's id under "order_id", plays the slide-in transition and then
 * dismisses the popup. It starts the screen with plain startActivity, so no result comes back to
 * the fragment.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.component.view.BottomActionPopup;
import com.telnotix.hamster.model.ORDERS;
import com.telnotix.hamster.order.actionlist.ActionListActivity;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class ActionListMenuListener implements View.OnClickListener {
  final OrdersFragment fragment;

  final ORDERS orders;

  final BottomActionPopup popup;

  ActionListMenuListener(OrdersFragment fragment, ORDERS orders, BottomActionPopup popup) {
    this.fragment=fragment;
    this.orders=orders;
    this.popup=popup;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(fragment.parentActivity, ActionListActivity.class);
    intent.putExtra("order_id", orders.getId());
    fragment.startActivity(intent);
    fragment.parentActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    popup.dismiss();
  }
}
