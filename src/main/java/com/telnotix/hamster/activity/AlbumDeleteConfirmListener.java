package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.util.LogUtil;

/**
 * Resets one album slot to the default thumbnail and closes the dialog.
 */
class AlbumDeleteConfirmListener implements View.OnClickListener {
    final GalleryDeleteClickListener parent;
    final int position;

    AlbumDeleteConfirmListener(GalleryDeleteClickListener deleteClickListener, int position) {
        parent = deleteClickListener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        LogUtil.warn("fromPhotos=33=" + parent.activity.items.get(position).getLocalPath());
        // A local path of "1" only clears the slot's thumbnail, title and path. Any other path
        // also asks galleryManager to remove the image.
        if (parent.activity.items.get(position).getLocalPath().equals("1")) {
            parent.activity.items.get(position).setThumbnail(parent.activity.defaultBitmap);
            parent.activity.items.get(position).setTitle("");
            parent.activity.items.get(position).setLocalPath("");
        } else {
            parent.activity.items.get(position).setLocalPath("");
            parent.activity.items.get(position).setThumbnail(parent.activity.defaultBitmap);
            // The slot keeps its own server image id, so a reordered grid still deletes the right one.
            parent.activity.galleryManager.deleteGalleryImage(parent.activity.goodsId, parent.activity.items.get(position).getImgId());
            // Once deleted, the id is dropped so a later replace of this slot sends no second delete.
            parent.activity.items.get(position).setImgId("");
        }
        parent.activity.deleteDialog.dismiss();
        parent.activity.gridAdapter.notifyDataSetChanged();
    }
}
