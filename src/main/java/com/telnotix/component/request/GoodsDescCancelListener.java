/*
 * When the loading dialog is cancelled, this closes the dialog through the owning GoodsRequest and
 * passes the goods/desc task name, which loadDescriptionBySession sends to, to cancelRequest.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class GoodsDescCancelListener implements DialogInterface.OnCancelListener {

	final GoodsRequest request;
	
	GoodsDescCancelListener(GoodsRequest request) {
		this.request = request;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		request.closeDialog();
		request.requestSender.cancelRequest("goods/desc");
	}

}
