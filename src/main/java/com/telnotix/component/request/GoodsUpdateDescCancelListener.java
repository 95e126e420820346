/*
 * When a GoodsRequest's loading dialog is cancelled, this closes the dialog and cancels the
 * "admin/goods/update/desc" request held by the owner's sender.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class GoodsUpdateDescCancelListener implements DialogInterface.OnCancelListener {
	final GoodsRequest owner;
	
	 GoodsUpdateDescCancelListener(GoodsRequest owner) {
       this.owner = owner;
   }
	
	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.requestSender.cancelRequest("admin/goods/update/desc");
		
	}

}
