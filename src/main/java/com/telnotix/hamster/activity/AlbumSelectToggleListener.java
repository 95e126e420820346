package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.hamster.model.GalleryImage;
import com.telnotix.hamster.model.PICTURE;
import com.telnotix.util.LogUtil;

/**
 * Resets one album slot to the default thumbnail and closes the dialog.
 */
class AlbumSelectToggleListener implements View.OnClickListener {
    final GalleryDeleteClickListener parent;
    final int position;

    AlbumSelectToggleListener(GalleryDeleteClickListener galleryAdapterListener, int i) {
        parent = galleryAdapterListener;
        position = i;
    }

    @Override
    public void onClick(View v) {
        LogUtil.warn("fromPhotos=33=" + ((GalleryImage) parent.activity.items.get(position)).getLocalPath());
        // A local path of "1" only clears the slot's thumbnail, title and path. Any other path
        // also asks galleryManager to remove the image.
        if (((GalleryImage) parent.activity.items.get(position)).getLocalPath().equals("1")) {
            ((GalleryImage) parent.activity.items.get(position)).setThumbnail(parent.activity.defaultBitmap);
            ((GalleryImage) parent.activity.items.get(position)).setTitle("");
            ((GalleryImage) parent.activity.items.get(position)).setLocalPath("");
        } else {
            ((GalleryImage) parent.activity.items.get(position)).setLocalPath("");
            ((GalleryImage) parent.activity.items.get(position)).setThumbnail(parent.activity.defaultBitmap);
            // The slot keeps its own server image id, so a reordered grid still deletes the right one.
            parent.activity.galleryManager.deleteGalleryImage(parent.activity.goodsId, ((GalleryImage) parent.activity.items.get(position)).getImgId());
            // Once deleted, the id is dropped so a later replace of this slot sends no second delete.
            ((GalleryImage) parent.activity.items.get(position)).setImgId("");
        }
        parent.activity.loadingDialog.dismiss();
        parent.activity.gridAdapter.notifyDataSetChanged();
    }
}
