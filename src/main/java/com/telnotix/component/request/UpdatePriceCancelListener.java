/*
 * When the loading dialog is cancelled, this closes the dialog through the owning GoodsRequest and
 * passes the admin/goods/updatePrice task name to its sender's cancelRequest.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class UpdatePriceCancelListener implements DialogInterface.OnCancelListener {

	final GoodsRequest request;
	
	UpdatePriceCancelListener(GoodsRequest request) {
		this.request = request;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		request.closeDialog();
		request.requestSender.cancelRequest("admin/goods/updatePrice");
	}

}
