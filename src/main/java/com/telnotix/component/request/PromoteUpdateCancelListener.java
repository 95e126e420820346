/*
 * Attached by GoodsPromoteRequest.updatePromote. On dialog cancel it closes the dialog and cancels
 * the "admin/goods/promote/update" request sent under that tag.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class PromoteUpdateCancelListener implements DialogInterface.OnCancelListener {
	final GoodsPromoteRequest owner;
	
	 PromoteUpdateCancelListener(GoodsPromoteRequest owner) {
       this.owner = owner;
   }
	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.requestSender.cancelRequest("admin/goods/promote/update");
		
	}

}
