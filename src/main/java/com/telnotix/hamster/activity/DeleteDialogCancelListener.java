/*
 * Closes the volume delete dialog, which it reaches through the activity held by the item
 * listener, and leaves the volume list untouched.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class DeleteDialogCancelListener implements View.OnClickListener {

    final VolumeItemClickListener parent;

    DeleteDialogCancelListener(VolumeItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.deleteDialog.dismiss();
    }
}
