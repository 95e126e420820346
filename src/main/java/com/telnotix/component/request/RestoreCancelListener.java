/*
 * When the loading dialog is cancelled, this closes the dialog through the owning
 * GoodsTrashRequest and passes the admin/goods/restore task name to cancelRequest.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class RestoreCancelListener implements DialogInterface.OnCancelListener {

	final GoodsTrashRequest request;
	
	RestoreCancelListener(GoodsTrashRequest request) {
		this.request = request;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		request.closeDialog();
		request.requestSender.cancelRequest("admin/goods/restore");
	}

}
