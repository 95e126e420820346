/*
 * Cancel hook for a GoodsRequest's loading dialog. It closes the dialog and asks the owner's
 * sender to cancel "admin/goods/toggle/gifts".
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class GoodsToggleGiftsCancelListener implements DialogInterface.OnCancelListener {
	final GoodsRequest owner;
	
	 GoodsToggleGiftsCancelListener(GoodsRequest owner) {
       this.owner = owner;
   }
	
	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.requestSender.cancelRequest("admin/goods/toggle/gifts");
		
	}

}
