/*
 * When the loading dialog is cancelled, this calls closeDialog on the owning FeedbackRequest and
 * passes the admin/feedback/reply task name to its sender's cancelRequest.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class ReplyCancelListener implements DialogInterface.OnCancelListener {

	final FeedbackRequest request;
	
	ReplyCancelListener(FeedbackRequest request) {
		this.request = request;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		request.closeDialog();
		request.requestSender.cancelRequest("admin/feedback/reply");
	}

}
