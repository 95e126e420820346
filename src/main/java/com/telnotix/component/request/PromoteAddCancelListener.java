/*
 * Attached by GoodsPromoteRequest.addPromote. On dialog cancel it closes the dialog and cancels
 * the "admin/goods/promote/add" request sent under that tag.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class PromoteAddCancelListener implements DialogInterface.OnCancelListener {
	final GoodsPromoteRequest owner;
	
	 PromoteAddCancelListener(GoodsPromoteRequest owner) {
       this.owner = owner;
   }
	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.requestSender.cancelRequest("admin/goods/promote/add");
		
	}

}
