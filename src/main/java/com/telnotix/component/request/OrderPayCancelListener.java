/*
 * Attached by OrderDetailRequest.payOperate. Cancelling the dialog closes it and cancels the
 * "admin/order/operate/pay" request sent under the same tag.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class OrderPayCancelListener implements DialogInterface.OnCancelListener {
	final OrderDetailRequest owner;
	
	 OrderPayCancelListener(OrderDetailRequest owner) {
       this.owner = owner;
   }

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
        owner.requestSender.cancelRequest("admin/order/operate/pay");
		
	}

}
