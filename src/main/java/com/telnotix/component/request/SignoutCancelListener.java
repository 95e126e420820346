/*
 * Cancel handler for a UserInfoRequest loading dialog: on cancel it calls the owner's closeDialog
 * and cancels the sign-out request.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class SignoutCancelListener implements DialogInterface.OnCancelListener {

	final UserInfoRequest owner;
	
	SignoutCancelListener(UserInfoRequest owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.requestSender.cancelRequest("admin/user/signout");
	}

}
