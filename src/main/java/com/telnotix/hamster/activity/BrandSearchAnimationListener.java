/*
 * When the search animation ends, opens SearchActivity in brand mode with the search box text as
 * its keyword; the start and repeat callbacks do nothing.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.animation.Animation;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

class BrandSearchAnimationListener implements Animation.AnimationListener {
    final BrandChooseActivity activity;

    BrandSearchAnimationListener(BrandChooseActivity brandChooseActivity) {
        activity = brandChooseActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("type", "brands");
        // The keyword is kept on the activity as well as sent in the intent.
        activity.searchKeyword = activity.searchEdit.getText().toString();
        intent.putExtra("KEYWORDS", activity.searchKeyword);
        // Request code 100 marks this search's result when it comes back to the activity.
        activity.startActivityForResult(intent, 100);
        activity.overridePendingTransition(R.anim.animation_2, R.anim.animation_1);
    }
}
