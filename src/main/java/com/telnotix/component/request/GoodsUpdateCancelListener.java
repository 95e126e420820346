/*
 * When the loading dialog is cancelled, this closes the dialog through the owning GoodsSaveRequest
 * and passes the admin/goods/update task name to that request's sender's cancelRequest.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class GoodsUpdateCancelListener implements DialogInterface.OnCancelListener {

	final GoodsSaveRequest request;
	
	GoodsUpdateCancelListener(GoodsSaveRequest request) {
		this.request = request;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		request.closeDialog();
		request.requestSender.cancelRequest("admin/goods/update");
	}

}
