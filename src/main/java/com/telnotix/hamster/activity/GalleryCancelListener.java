/*
 * Finishes the album screen without calling the gallery manager, unlike the save listener.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class GalleryCancelListener implements View.OnClickListener {
    final AlbumActivity activity;

    GalleryCancelListener(AlbumActivity albumActivity) {
        activity = albumActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
