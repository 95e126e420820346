/*
 * Attached by SignInRequest.signIn. Cancelling the dialog closes it and cancels the
 * "admin/user/signin" request sent under the same tag.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class SignInCancelListener implements DialogInterface.OnCancelListener {
	final SignInRequest owner;
	
	 SignInCancelListener(SignInRequest owner) {
       this.owner = owner;
    }

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
        owner.requestSender.cancelRequest("admin/user/signin");
		
	}


}
