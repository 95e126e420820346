/*
 * Attached by OrderCancelRequest.cancelOrder. Cancelling the dialog closes it and cancels the
 * "admin/orders/cancel" request sent under that tag.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class OrderCancelCancelListener implements DialogInterface.OnCancelListener {
	final OrderCancelRequest owner;
	
	 OrderCancelCancelListener(OrderCancelRequest owner) {
       this.owner = owner;
   }

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
        owner.requestSender.cancelRequest("admin/orders/cancel");
		
	}

}
