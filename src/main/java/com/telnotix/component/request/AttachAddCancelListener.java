/*
 * Dialog-cancel hook for a GoodsRequest. It closes the owner's loading dialog and cancels the
 * pending "admin/shop/attach/add" request through the owner's sender.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class AttachAddCancelListener implements DialogInterface.OnCancelListener{
	final GoodsRequest owner;
	
	 AttachAddCancelListener(GoodsRequest owner) {
        this.owner = owner;
    }
	
	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.requestSender.cancelRequest("admin/shop/attach/add");
	}

}
