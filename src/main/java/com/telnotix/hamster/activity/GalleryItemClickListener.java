/*
 * Records the tapped slot in AlbumActivity.currentIndex and opens a PickDialog. Choosing a photo
 * goes through PhotoPickClickListener, and taking one starts the camera with request code 2.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import com.telnotix.component.view.PickDialog;

import java.io.File;

/**
 * A tap on an album slot offers camera or gallery for that slot.
 */
class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    final AlbumActivity activity;

    GalleryItemClickListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The slot is kept on the activity because the choice is only completed in a later result
        // callback.
        activity.currentIndex = position;
        activity.pickDialog = new PickDialog(activity);
        activity.pickDialog.choosePhotoItem.setOnClickListener(new PhotoPickClickListener(this));
        activity.pickDialog.takePhotoItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With EXTRA_OUTPUT set, the camera writes the full picture to goods_image.jpg in
                // external storage instead of returning it in the result intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "goods_image.jpg")));
                activity.startActivityForResult(intent, 2);
                // The dialog is dismissed through the activity field, which holds this dialog
                // until the next tap replaces it.
                activity.pickDialog.dismiss();
            }
        });
        activity.pickDialog.show();
    }
}
