/*
 * Once the search animation ends, opens SearchActivity. Type is "return" when activity.isReturn is
 * set and "order" otherwise, KEYWORDS carries the current keywords, and the result comes back
 * under request code 101.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.animation.Animation;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

class MyOrdersSearchAnimationListener implements Animation.AnimationListener {
    final MyOrdersActivity activity;

    MyOrdersSearchAnimationListener(MyOrdersActivity activity) {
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
        if (activity.isReturn) {
            intent.putExtra("type", "return");
        } else {
            intent.putExtra("type", "order");
        }
        intent.putExtra("KEYWORDS", activity.keywords);
        activity.startActivityForResult(intent, 101);
        // Same enter and exit animations as the goods search launch, applied right after the
        // activity is started.
        activity.overridePendingTransition(R.anim.animation_2, R.anim.animation_1);
    }

}
