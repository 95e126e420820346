/*
 * Click handler for the back image: a click finishes the PushActivity it was built with, closing
 * the screen.
 */
package com.ecmoban.android.shopkeeper.nenggeimall;

import android.view.View;

class PushBackListener implements View.OnClickListener {
	final PushActivity activity;

	PushBackListener(PushActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
