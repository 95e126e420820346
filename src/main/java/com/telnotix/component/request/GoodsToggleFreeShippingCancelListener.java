/*
 * When a GoodsRequest's loading dialog is cancelled, this closes it and cancels the
 * "admin/goods/toggle/free_shipping" request held by the owner's sender.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class GoodsToggleFreeShippingCancelListener implements DialogInterface.OnCancelListener {
	final GoodsRequest owner;

	 GoodsToggleFreeShippingCancelListener(GoodsRequest owner) {
      this.owner = owner;
  }

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.requestSender.cancelRequest("admin/goods/toggle/free_shipping");

	}

}
