/*
 * Cancel handler for a QrcodeApi loading dialog: on cancel it calls the owner's closeDialog and
 * cancels the qrcode-bind request.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class QrBindCancelListener implements DialogInterface.OnCancelListener {

	final QrcodeApi owner;
	
	QrBindCancelListener(QrcodeApi owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.requestSender.cancelRequest("mobile/qrcode/bind");
	}

}
