/*
 * Closes the delete confirm dialog without changing the message list or storage.
 */
package com.telnotix.hamster.fragment;

import android.view.View;

import com.telnotix.component.view.ConfirmDialog;

class ItemDeleteCancelListener implements View.OnClickListener {
	final ConfirmDialog dialog;

	ItemDeleteCancelListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
