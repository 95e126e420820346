/*
 * Cancel handler for a RegionManager loading dialog: on cancel it calls the manager's closeDialog
 * and cancels the shop region request.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class RegionCancelListener implements DialogInterface.OnCancelListener {

	final RegionManager owner;

	RegionCancelListener(RegionManager owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.requestSender.cancelRequest("shop/region");
	}

}
