/*
 * Waits for an animation to end, then opens SearchActivity for a result, passing type "gifts" and
 * the activity's current keyword. Start and repeat events are ignored.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.animation.Animation;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

class GoodsChooseSearchAnimListener implements Animation.AnimationListener {
    final GoodsChooseActivity activity;

    GoodsChooseSearchAnimListener(GoodsChooseActivity activity) {
        this.activity = activity;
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
        intent.putExtra("type", "gifts");
        intent.putExtra("KEYWORDS", activity.keyword);
        // The search result comes back to GoodsChooseActivity under request code 100.
        activity.startActivityForResult(intent, 100);
        activity.overridePendingTransition(R.anim.animation_2, R.anim.animation_1);
    }
}
