/*
 * Attached by OrderDetailRequest.loadDetail. On dialog cancel it closes the dialog and cancels the
 * "admin/orders/detail" request sent under the same tag.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class OrderDetailCancelListener implements DialogInterface.OnCancelListener {
	final OrderDetailRequest owner;
	
	 OrderDetailCancelListener(OrderDetailRequest owner) {
       this.owner = owner;
   }

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
        owner.requestSender.cancelRequest("admin/orders/detail");
		
	}

}
