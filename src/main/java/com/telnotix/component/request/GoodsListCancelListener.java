/*
 * Attached by GoodsListRequest.loadGoods. On dialog cancel it closes the dialog and cancels the
 * "admin/goods/list" request sent under the same tag.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class GoodsListCancelListener implements DialogInterface.OnCancelListener {
	final GoodsListRequest owner;
	
	 GoodsListCancelListener(GoodsListRequest owner) {
       this.owner = owner;
   }
	
	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.requestSender.cancelRequest("admin/goods/list");
		
	}

}
