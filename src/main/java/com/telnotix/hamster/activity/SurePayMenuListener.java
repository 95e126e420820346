/*
 * Opens SurePayActivity for the tapped order from its popup menu, passing the id as "order_id",
 * then slides the screen in and dismisses the popup.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.component.view.BottomActionPopup;
import com.telnotix.hamster.model.ORDERS;
import com.telnotix.hamster.order.surepay.SurePayActivity;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class SurePayMenuListener implements View.OnClickListener {
  final OrdersFragment fragment;

  final ORDERS orders;

  final BottomActionPopup popup;

  SurePayMenuListener(OrdersFragment fragment, ORDERS orders, BottomActionPopup popup) {
    this.fragment=fragment;
    this.orders=orders;
    this.popup=popup;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(fragment.parentActivity, SurePayActivity.class);
    intent.putExtra("order_id", orders.getId());
    // Unlike the change-price and close-order listeners, this starts through the parent activity,
    // so request code 113 comes back to the activity's onActivityResult.
    fragment.parentActivity.startActivityForResult(intent, 113);
    fragment.parentActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    popup.dismiss();
  }
}
