/*
 * Attached by GoodsPromoteRequest.deletePromote. On dialog cancel it closes the dialog and cancels
 * the "admin/goods/promote/delete" request sent under that tag.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class PromoteDeleteCancelListener implements DialogInterface.OnCancelListener {
	final GoodsPromoteRequest owner;
	
	 PromoteDeleteCancelListener(GoodsPromoteRequest owner) {
       this.owner = owner;
   }
	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.requestSender.cancelRequest("admin/goods/promote/delete");
		
	}

}
