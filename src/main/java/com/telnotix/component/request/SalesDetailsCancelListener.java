/*
 * Cancel handler for a SalesStatsTask loading dialog: on cancel it calls the task's closeDialog
 * and cancels the sales-details request.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class SalesDetailsCancelListener implements DialogInterface.OnCancelListener {

	final SalesStatsTask owner;

	SalesDetailsCancelListener(SalesStatsTask owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.requestSender.cancelRequest("admin/stats/sales_details");
	}

}
