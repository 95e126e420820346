/*
 * Attached by HomeDataRequest.loadHomeData. On dialog cancel it closes the dialog and cancels the
 * "admin/home/data" request sent under that tag.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class HomeDataCancelListener implements DialogInterface.OnCancelListener {
	final HomeDataRequest owner;
	
	 HomeDataCancelListener(HomeDataRequest owner) {
       this.owner = owner;
   }
	
	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.requestSender.cancelRequest("admin/home/data");
		
	}

}
