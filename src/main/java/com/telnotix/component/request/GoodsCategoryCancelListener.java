/*
 * Attached by GoodsListRequest.loadCategories. When the loading dialog is cancelled, it closes the
 * dialog and cancels the in-flight "admin/goods/category" request sent under that tag.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class GoodsCategoryCancelListener implements DialogInterface.OnCancelListener {
	final GoodsListRequest owner;
	
	 GoodsCategoryCancelListener(GoodsListRequest owner) {
       this.owner = owner;
   }
	
	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.requestSender.cancelRequest("admin/goods/category");
		
	}

}
