/*
 * Cancel handler for a RegionManager loading dialog: on cancel it calls the manager's closeDialog
 * and cancels the merchant-info request.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class MerchantInfoCancelListener implements DialogInterface.OnCancelListener {

	final RegionManager owner;

	MerchantInfoCancelListener(RegionManager owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.requestSender.cancelRequest("admin/merchant/info");
	}

}
