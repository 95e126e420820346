/*
 * Opens the search screen only when the slide-out animation has ended, passing the activity's
 * goodsId along with the type.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.animation.Animation;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * When the search bar has slid away, opens the goods search ("pgoods"); it answers request 101 with
 * result 99 and the chosen goods.
 */
class AddPromotionSearchAnimationListener implements Animation.AnimationListener {
    final AddPromotionActivity activity;

    AddPromotionSearchAnimationListener(AddPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("type", "pgoods");
        intent.putExtra("goods_id", activity.goodsId);
        activity.startActivityForResult(intent, 101);
        // Custom enter and exit animations replace the default transition.
        activity.overridePendingTransition(R.anim.animation_2, R.anim.animation_1);
    }

    /**
     * Start and repeat need no handling; only the end of the animation matters.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
