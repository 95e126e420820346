/*
 * Cancel button of the album delete confirmation, reached through the GalleryDeleteClickListener
 * that opened the dialog.
 */
package com.telnotix.hamster.activity;

import android.view.View;

/**
 * Only closes the confirmation dialog and redraws the grid. It leaves the album items untouched.
 */
class AlbumDeleteCancelListener implements View.OnClickListener {
    final GalleryDeleteClickListener parent;

    AlbumDeleteCancelListener(GalleryDeleteClickListener deleteClickListener) {
        parent = deleteClickListener;
    }

    @Override
    public void onClick(View v) {
        parent.activity.deleteDialog.dismiss();
        // Re-binds the grid cells from the data, which this click never changed.
        parent.activity.gridAdapter.notifyDataSetChanged();
    }
}
