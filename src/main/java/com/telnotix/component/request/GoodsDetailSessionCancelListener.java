/*
 * Used by loadGoodsDetailBySession, it closes the dialog on cancel and passes the same
 * admin/goods/detail task name as the token-based detail load.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class GoodsDetailSessionCancelListener implements DialogInterface.OnCancelListener {

	final GoodsRequest request;
	
	GoodsDetailSessionCancelListener(GoodsRequest request) {
		this.request = request;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		request.closeDialog();
		request.requestSender.cancelRequest("admin/goods/detail");
	}

}
