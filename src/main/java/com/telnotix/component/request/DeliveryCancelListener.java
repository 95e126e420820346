/*
 * This cancel handler for the loading dialog closes the dialog and cancels the delivery request
 * still in flight on the shipping request object.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class DeliveryCancelListener implements DialogInterface.OnCancelListener {

	final ShippingApi api;
	
	DeliveryCancelListener(ShippingApi api) {
	  this.api = api;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
	  api.closeDialog();
	  api.requestSender.cancelRequest("admin/order/operate/delivery");
	}
}
