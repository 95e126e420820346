/*
 * Gallery option of the basic-info screen's popup menu: it starts the system image picker, and the
 * result comes back to the activity under request code 1.
 */
package com.telnotix.hamster.goods;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks the main picture from the gallery; request 1 crops it afterwards.
 */
class ChoosePhotoClickListener implements View.OnClickListener {
    final GoodsBasicInfoActivity activity;

    ChoosePhotoClickListener(GoodsBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, 1);
        // The popup is closed as soon as the picker is launched, so it is not left open behind the
        // picker.
        activity.popupMenu.dismiss();
    }
}
