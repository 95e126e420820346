/*
 * Collects the titles of the album slots that have one, in slot order, and passes them with the
 * goods id to the gallery manager to add.
 */
package com.telnotix.hamster.activity;

import android.text.TextUtils;
import android.view.View;

import com.telnotix.util.LogUtil;

import java.util.ArrayList;

class GallerySaveListener implements View.OnClickListener {
    final AlbumActivity activity;

    GallerySaveListener(AlbumActivity albumActivity) {
        activity = albumActivity;
    }

    @Override
    public void onClick(View v) {

        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < activity.items.size(); i++) {
            LogUtil.warn("albumModel=4=" + activity.items.get(i).getTitle());
            // Slots with an empty or null title are skipped, so an album with none sends an empty
            // list.
            if (!TextUtils.isEmpty(activity.items.get(i).getTitle())) {
                paths.add(activity.items.get(i).getTitle());
            }
        }

        activity.galleryManager.addGalleryImages(activity.goodsId, paths);
    }
}
