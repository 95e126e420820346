/*
 * When the loading dialog is cancelled, this closes the dialog through the owning
 * GoodsTrashRequest and passes the admin/goods/trash/list task name to its sender's cancelRequest.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class TrashListCancelListener implements DialogInterface.OnCancelListener {

	final GoodsTrashRequest request;
	
	TrashListCancelListener(GoodsTrashRequest request) {
		this.request = request;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		request.closeDialog();
		request.requestSender.cancelRequest("admin/goods/trash/list");
	}

}
