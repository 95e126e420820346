/*
 * Attached by OrderDetailRequest.cancelOperate. On dialog cancel it closes the dialog and cancels
 * the "admin/order/operate/cancel" request held under the same tag.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class OrderCancelOperateCancelListener implements DialogInterface.OnCancelListener {
	final OrderDetailRequest owner;
	
	 OrderCancelOperateCancelListener(OrderDetailRequest owner) {
       this.owner = owner;
   }
	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
        owner.requestSender.cancelRequest("admin/order/operate/cancel");
		
	}

}
