/*
 * Back button of the brand chooser: in search mode it leaves search mode and keeps the screen,
 * otherwise it finishes the activity.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class BrandChooseBackListener implements View.OnClickListener {
    final BrandChooseActivity activity;

    BrandChooseBackListener(BrandChooseActivity brandChooseActivity) {
        activity = brandChooseActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.inSearchMode) {
            activity.exitSearchMode();
        } else {
            activity.finish();
        }
    }
}
