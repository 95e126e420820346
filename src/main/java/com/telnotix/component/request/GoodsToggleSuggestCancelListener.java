/*
 * Cancel hook for a GoodsRequest. It closes the owner's loading dialog and cancels the pending
 * "admin/goods/toggle/suggest" request through the owner's sender.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class GoodsToggleSuggestCancelListener implements DialogInterface.OnCancelListener {
	final GoodsRequest owner;
	
	 GoodsToggleSuggestCancelListener(GoodsRequest owner) {
       this.owner = owner;
   }
	
	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.requestSender.cancelRequest("admin/goods/toggle/suggest");
		
	}


}
