/*
 * Opens ExpressInfoActivity for the order behind a popup menu tap, passing its id as "order_id",
 * then slides the screen in and dismisses the popup. It uses plain startActivity, so nothing is
 * reported back when the express screen closes.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.component.view.BottomActionPopup;
import com.telnotix.hamster.model.ORDERS;
import com.telnotix.hamster.order.expressinfo.ExpressInfoActivity;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class ExpressInfoMenuListener implements View.OnClickListener {
  final OrdersFragment fragment;

  final ORDERS orders;

  final BottomActionPopup popup;

  ExpressInfoMenuListener(OrdersFragment fragment, ORDERS orders, BottomActionPopup popup) {
    this.fragment=fragment;
    this.orders=orders;
    this.popup=popup;
  }

  @Override
  public void onClick(View v) {
    Intent timelineintent = new Intent(fragment.parentActivity,ExpressInfoActivity.class);
    timelineintent.putExtra("order_id", orders.getId());
    fragment.startActivity(timelineintent);
    fragment.parentActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    popup.dismiss();
  }
}
