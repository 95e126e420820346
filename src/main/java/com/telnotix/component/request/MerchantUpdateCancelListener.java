/*
 * Cancel handler for a RegionManager loading dialog: on cancel it calls the manager's closeDialog
 * and cancels the merchant-update request.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class MerchantUpdateCancelListener implements DialogInterface.OnCancelListener {

	final RegionManager owner;

	MerchantUpdateCancelListener(RegionManager owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.requestSender.cancelRequest("admin/merchant/update");
	}

}
