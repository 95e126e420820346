/*
 * When the loading dialog is cancelled, this listener closes it through the shipping request
 * object and cancels the pending shipping detail request by its path.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class ShippingDetailCancelListener implements DialogInterface.OnCancelListener {

	final ShippingApi api;
	
	ShippingDetailCancelListener(ShippingApi api) {
	  this.api = api;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
	  api.closeDialog();
	  api.requestSender.cancelRequest("admin/order/operate/shipping/detail");
	}
}
