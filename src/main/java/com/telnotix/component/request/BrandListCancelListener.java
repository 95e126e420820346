/*
 * When the loading dialog is cancelled, this closes the dialog through the owning BrandListRequest
 * and passes the admin/goods/brand task name to that request's sender's cancelRequest.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class BrandListCancelListener implements DialogInterface.OnCancelListener {

	final BrandListRequest request;
	
	BrandListCancelListener(BrandListRequest request) {
		this.request = request;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		request.closeDialog();
		request.requestSender.cancelRequest("admin/goods/brand");
	}

}
