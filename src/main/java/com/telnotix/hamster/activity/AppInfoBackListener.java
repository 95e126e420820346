/*
 * Back-arrow click handler that only finishes APPInfoActivity.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class AppInfoBackListener implements View.OnClickListener {
	final APPInfoActivity activity;

	AppInfoBackListener(APPInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
