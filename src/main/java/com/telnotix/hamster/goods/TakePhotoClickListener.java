/*
 * Camera option of the basic-info popup menu: the capture app writes the photo to a fixed file at
 * the external storage root, and the result comes back to the activity under request code 2.
 */
package com.telnotix.hamster.goods;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * Takes the main picture with the camera into goods_image.jpg; request 2 crops it afterwards.
 */
class TakePhotoClickListener implements View.OnClickListener {
    final GoodsBasicInfoActivity activity;

    TakePhotoClickListener(GoodsBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A fixed file name means each new photo overwrites the previous one.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "goods_image.jpg")));
        activity.startActivityForResult(intent, 2);
        activity.popupMenu.dismiss();
    }
}
