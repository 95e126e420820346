package com.telnotix.hamster.activity;

import android.view.View;

/**
 * Only closes the confirmation dialog and redraws the grid. It leaves the album items untouched.
 */
class AlbumDeleteConfirmListener implements View.OnClickListener {
    final GalleryDeleteClickListener parent;

    AlbumDeleteConfirmListener(GalleryDeleteClickListener galleryAdapterListener) {
        parent = galleryAdapterListener;
    }

    @Override
    public void onClick(View v) {
        parent.activity.loadingDialog.dismiss();
        parent.activity.gridAdapter.notifyDataSetChanged();
    }
}
