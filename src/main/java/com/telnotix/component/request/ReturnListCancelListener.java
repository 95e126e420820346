/*
 * Cancel handler for a ReturnOrderTask loading dialog: on cancel it calls the task's closeDialog
 * and cancels the return-list request.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class ReturnListCancelListener implements DialogInterface.OnCancelListener {

	final ReturnOrderTask owner;

	ReturnListCancelListener(ReturnOrderTask owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.requestSender.cancelRequest("admin/order/return/list");
	}

}
