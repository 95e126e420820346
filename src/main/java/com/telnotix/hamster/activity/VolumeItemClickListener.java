/*
 * Handles taps on a volume row: only the delete icon reacts, by opening a confirm dialog stored in
 * activity.deleteDialog. Its cancel listener just closes the dialog, and its confirm listener gets
 * the tapped position and removes that tier.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.component.view.ConfirmDialog;
import com.telnotix.hamster.adapter.VolumeListAdapter;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class VolumeItemClickListener implements VolumeListAdapter.OnVolumeDeleteListener {

    final PriceEditActivity activity;

    VolumeItemClickListener(PriceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, final int position) {
        if (v.getId() == R.id.iv_delete) {
            String dialog_title = activity.resources.getString(R.string.tip);
            String dialog_content = activity.resources.getString(R.string.tips_content_del);
            // A new dialog is created on every tap and replaces this field, which both button
            // listeners dismiss through parent.activity.
            activity.deleteDialog = new ConfirmDialog(activity, dialog_title, dialog_content);
            activity.deleteDialog.show();
            activity.deleteDialog.cancelButton.setOnClickListener(new DeleteDialogCancelListener(this));

            activity.deleteDialog.confirmButton.setOnClickListener(new DeleteVolumeConfirmListener(this, position));
        }
    }
}
