/*
 * Adapter item-click callback for an album slot. It opens a confirm dialog, stores it on
 * AlbumActivity, and wires its buttons to AlbumDeleteConfirmListener and
 * AlbumDeleteCancelListener.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.component.view.ConfirmDialog;
import com.telnotix.hamster.adapter.GalleryAdapter;

/**
 * Asks for confirmation before changing an album slot. The clicked position is passed to the
 * confirm-button handler.
 */
class GalleryDeleteClickListener implements GalleryAdapter.ItemClickListener {
    final AlbumActivity activity;

    GalleryDeleteClickListener(AlbumActivity albumActivity) {
        activity = albumActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Each click builds a new dialog and stores it in deleteDialog. Both button handlers
        // dismiss it through that field.
        activity.deleteDialog = new ConfirmDialog(activity, "提示", "是否要删除？");
        activity.deleteDialog.show();

        // The position is bound into this dialog's confirm handler when the dialog is built, so
        // each dialog acts on the slot that opened it.
        activity.deleteDialog.confirmButton.setOnClickListener(new AlbumDeleteConfirmListener(this, position));

        activity.deleteDialog.cancelButton.setOnClickListener(new AlbumDeleteCancelListener(this));
    }
}
