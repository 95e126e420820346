/*
 * Cancel handler for a FeedbackTask loading dialog: on cancel it calls the task's closeDialog and
 * cancels the feedback-list request.
 */
package com.telnotix.component.request;

import android.content.DialogInterface;

class FeedbackCancelListener implements DialogInterface.OnCancelListener {

	final FeedbackTask owner;

	FeedbackCancelListener(FeedbackTask owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.requestSender.cancelRequest("admin/feedback/list");
	}

}
