/*
 * This cancel handler for an order detail request's loading dialog closes the dialog and cancels
 * the pending money operation request by its path.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class MoneyCancelListener implements DialogInterface.OnCancelListener {

	final OrderDetailRequest api;
	
	MoneyCancelListener(OrderDetailRequest api) {
	  this.api = api;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
	  api.closeDialog();
	  api.requestSender.cancelRequest("admin/order/operate/money");
	}
}
