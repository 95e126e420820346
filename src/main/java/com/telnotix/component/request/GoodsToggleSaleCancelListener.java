/*
 * Attached by GoodsToggleSaleRequest.toggleSale. Cancelling the dialog closes it and cancels the
 * "admin/goods/toggle/sale" request sent under the same tag.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class GoodsToggleSaleCancelListener implements DialogInterface.OnCancelListener {
	final GoodsToggleSaleRequest owner;
	
	 GoodsToggleSaleCancelListener(GoodsToggleSaleRequest owner) {
       this.owner = owner;
   }
	
	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.requestSender.cancelRequest("admin/goods/toggle/sale");
		
	}

}
