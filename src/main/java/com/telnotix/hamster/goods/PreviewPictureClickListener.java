/*
 * Opens the full-screen picture pager when a preview photo is tapped. It passes the tapped
 * position, a picture count and the activity's pictureUrls as extras, then swaps the default
 * transition for a scale-in animation.
 */
package com.telnotix.hamster.goods;

import android.content.Intent;
import android.view.View;

import com.telnotix.hamster.activity.FullScreenViewPagerActivity;
import com.telnotix.hamster.adapter.PreviewPhotoAdapter.PreviewPhotoItemListener;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class PreviewPictureClickListener implements PreviewPhotoItemListener{
    final GoodsPreviewActivity activity;

    PreviewPictureClickListener(GoodsPreviewActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent(activity, FullScreenViewPagerActivity.class);
        intent.putExtra("position", position);
        // The count is read from pictures, while the URLs come from the separate pictureUrls
        // field.
        intent.putExtra("size", activity.pictures.size());
        intent.putExtra("pictures", activity.pictureUrls);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.my_scale_action, R.anim.nothing_action);
    }
}
