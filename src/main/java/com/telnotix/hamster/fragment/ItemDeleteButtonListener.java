/*
 * Opens a confirm dialog for deleting a push message. Cancel only closes the dialog; confirm
 * deletes the row whose position was the clicked view's tag.
 */
package com.telnotix.hamster.fragment;

import android.view.View;

import com.telnotix.component.view.ConfirmDialog;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * A row's delete button (its tag is the row position): asks before the row is deleted.
 */
class ItemDeleteButtonListener implements View.OnClickListener {
	final PushMessageFragment fragment;

	ItemDeleteButtonListener(PushMessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		ConfirmDialog dialog = new ConfirmDialog(fragment.getActivity(), fragment.getString(R.string.push_delete_title),
				fragment.getString(R.string.push_delete_message));
		dialog.show();
		dialog.cancelButton.setOnClickListener(new ItemDeleteCancelListener(dialog));
		// The tag must be the Integer position set by PushMessageAdapter; both buttons are wired
		// after show().
		dialog.confirmButton.setOnClickListener(new ItemDeleteConfirmListener(this, (Integer) v.getTag(), dialog));
	}
}
