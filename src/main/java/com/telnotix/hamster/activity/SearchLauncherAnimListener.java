/*
 * When the host's animation ends, opens the search screen in promotion mode with the host
 * activity's current keyword and waits for a result under request code 102. The start and repeat
 * callbacks do nothing.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.animation.Animation;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

class SearchLauncherAnimListener implements Animation.AnimationListener {
    final ToggleSearchAnimationListener host;

    SearchLauncherAnimListener(ToggleSearchAnimationListener host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intent intent = new Intent(this.host.activity, SearchActivity.class);
        intent.putExtra("type", "promotion");
        intent.putExtra("KEYWORDS", this.host.activity.keyword);
        this.host.activity.startActivityForResult(intent, 102);
        // The custom transition is set right after the launch so that it applies to this screen
        // change.
        this.host.activity.overridePendingTransition(R.anim.animation_2, R.anim.animation_1);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
