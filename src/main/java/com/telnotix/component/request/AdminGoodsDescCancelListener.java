/*
 * When the user cancels the loading dialog, closes GoodsRequest's dialog and cancels its pending
 * admin/goods/desc request.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class AdminGoodsDescCancelListener implements DialogInterface.OnCancelListener {
	final GoodsRequest owner;
	
	 AdminGoodsDescCancelListener(GoodsRequest owner) {
       this.owner = owner;
   }
	
	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.requestSender.cancelRequest("admin/goods/desc");
		
	}


}
