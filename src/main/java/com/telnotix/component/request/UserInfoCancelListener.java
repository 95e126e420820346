/*
 * Cancel hook for a UserInfoRequest's loading dialog. It closes the dialog and cancels the pending
 * "admin/user/userinfo" request through the owner's sender.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class UserInfoCancelListener implements DialogInterface.OnCancelListener {
	final UserInfoRequest owner;
	
	 UserInfoCancelListener(UserInfoRequest owner) {
       this.owner = owner;
   }
	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
        owner.requestSender.cancelRequest("admin/user/userinfo");
		
	}

}
