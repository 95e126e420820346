/*
 * Handles the choice to pick from photos: opens the system picker for external images, then
 * dismisses the pick dialog.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.telnotix.util.LogUtil;

class PhotoPickClickListener implements View.OnClickListener {
    final GalleryItemClickListener owner;

    PhotoPickClickListener(GalleryItemClickListener galleryItemClickListener) {
        owner = galleryItemClickListener;
    }

    @Override
    public void onClick(View v) {
        LogUtil.warn("fromPhotos==0");
        // start an intent for picking an image from the gallery
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 1 marks the returned result as a gallery pick for the owning activity.
        owner.activity.startActivityForResult(intent, 1);
        owner.activity.pickDialog.dismiss();
    }
}
