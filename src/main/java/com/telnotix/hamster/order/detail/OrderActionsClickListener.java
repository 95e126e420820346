/*
 * Opens the action log of the order shown on OrderDetailActivity. When the loaded detail has at
 * least one action, ActionLogActivity starts with the whole detail as JSON under "data"; otherwise
 * the action_null message is shown centered. It reads the detail already held by
 * orderDetailRequest, so it relies on that detail having been loaded.
 */
package com.telnotix.hamster.order.detail;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.telnotix.component.view.MessageDialog;
import com.telnotix.hamster.activity.ActionLogActivity;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import org.json.JSONException;

class OrderActionsClickListener implements View.OnClickListener {
  final OrderDetailActivity activity;

  OrderActionsClickListener(OrderDetailActivity activity) {
    this.activity=activity;
  }

  @Override
  public void onClick(View view) {
    if (activity.orderDetailRequest.getOrderDetail().getActions().size() > 0) {
      Intent intent = new Intent(activity, ActionLogActivity.class);
      // A serialization failure only prints the trace; the log screen still opens, without the
      // "data" extra.
      try {
        intent.putExtra("data", activity.orderDetailRequest.getOrderDetail().toJson().toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }
      activity.startActivity(intent);
    } else {
      MessageDialog dialog = new MessageDialog(activity, activity.resources.getString(R.string.action_null));
      dialog.setGravity(Gravity.CENTER, 0, 0);
      dialog.show();
    }
  }
}
