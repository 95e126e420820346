/*
 * Waits for the search animation to finish before opening GoodsSearchActivity, passing the current
 * goodsType and keyword and asking for a result under request code 102. The start and repeat
 * callbacks do nothing.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.animation.Animation;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

class MyGoodsSearchAnimationListener implements Animation.AnimationListener {
    final MyGoodsActivity activity;

    MyGoodsSearchAnimationListener(MyGoodsActivity activity) {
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
        Intent intent = new Intent(activity, GoodsSearchActivity.class);
        intent.putExtra("GOODS_TYPE", activity.goodsType);
        intent.putExtra("keyword", activity.keyword);
        activity.startActivityForResult(intent, 102);
        // animation_2 plays on the entering search screen and animation_1 on the leaving goods
        // list.
        activity.overridePendingTransition(R.anim.animation_2, R.anim.animation_1);
    }

}
