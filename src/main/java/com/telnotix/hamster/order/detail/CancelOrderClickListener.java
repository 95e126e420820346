/*
 * Handles the cancel-order button on OrderDetailActivity. Each tap builds and shows a new
 * ConfirmDialog, stored in the activity's cancelDialog, with the tip title and the cancel prompt.
 * Its cancel button only dismisses it. Its confirm button sends the cancellation with the
 * activity's session, orderId and cancelNote, then dismisses the dialog; the response goes to the
 * activity because the request is attached to it.
 */
package com.telnotix.hamster.order.detail;

import android.view.View;

import com.telnotix.component.request.OrderCancelRequest;
import com.telnotix.component.view.ConfirmDialog;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class CancelOrderClickListener implements View.OnClickListener {
  final OrderDetailActivity activity;

  CancelOrderClickListener(OrderDetailActivity activity) {
    this.activity=activity;
  }

  @Override
  public void onClick(View v) {
    String title = activity.resources.getString(R.string.tip);
    String content = activity.resources.getString(R.string.tips_content_cancel);
    activity.cancelDialog = new ConfirmDialog(activity, title, content);
    activity.cancelDialog.show();

    activity.cancelDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        activity.cancelDialog.dismiss();
      }
    });

    activity.cancelDialog.confirmButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The request is created and attached on the first confirm only and reused by later
        // confirms.
        if (activity.cancelOrderRequest == null) {
          activity.cancelOrderRequest = new OrderCancelRequest(activity);
          activity.cancelOrderRequest.attach(activity);
        }
        activity.cancelOrderRequest.cancelOrder(activity.session, activity.orderId, activity.cancelNote);
        activity.cancelDialog.dismiss();
      }
    });
  }
}
