/*
 * Cancel handler for a ReturnOrderTask loading dialog: on cancel it calls the task's closeDialog
 * and cancels the return-agree request.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class AgreeCancelListener implements DialogInterface.OnCancelListener {

	final ReturnOrderTask owner;

	AgreeCancelListener(ReturnOrderTask owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.requestSender.cancelRequest("admin/order/return/operate/agree");
	}

}
