/*
 * Deletes the volume tier at the position captured when the delete dialog opened, refreshes the
 * list and its height, then closes the dialog.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class DeleteVolumeConfirmListener implements View.OnClickListener {

    final VolumeItemClickListener parent;
    final int position;

    DeleteVolumeConfirmListener(VolumeItemClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // get throws IndexOutOfBoundsException if position is no longer inside volumes.
        parent.activity.volumes.remove(parent.activity.volumes.get(position));
        parent.activity.volumeAdapter.notifyDataSetChanged();
        parent.activity.updateListViewHeight(parent.activity.volumeListView);
        parent.activity.deleteDialog.dismiss();
    }
}
