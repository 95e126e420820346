/*
 * Runs three 300 ms animations together: the search bar slides up by the height of searchTopView,
 * the background shrinks to 85% width, and the inner box slides sideways. FillAfter holds each end
 * state, and only the bar animation carries a listener.
 */
package com.telnotix.hamster.activity;

import android.view.View;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

class ToggleSearchAnimationListener implements View.OnClickListener {

    final PromotionListActivity activity;

    ToggleSearchAnimationListener(PromotionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        TranslateAnimation translate_bar = new TranslateAnimation(0.0F, 0.0F, 0.0F, 0 - activity.searchTopView
                .getHeight());
        ScaleAnimation scale_bg = new ScaleAnimation(1.0f, 0.85f, 1.0f, 1.0f);

        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int padding = (int) activity.getResources().getDimension(R.dimen.dim20);
        // With a 1080 px display, 30 px padding and a 400 px inner box, the shift is -540 + 60 +
        // 200 = -280 px, to the left.
        TranslateAnimation translate_input = new TranslateAnimation(0.0F, (0 - (width / 2)) + (2 * padding)
                + (activity.searchInner.getWidth() / 2), 0.0F, 0.0F);

        translate_bar.setDuration(300);
        scale_bg.setDuration(300);
        translate_input.setDuration(300);

        translate_bar.setFillAfter(true);
        scale_bg.setFillAfter(true);
        translate_input.setFillAfter(true);

        translate_bar.setAnimationListener(new SearchLauncherAnimListener(this));

        activity.searchBar.startAnimation(translate_bar);
        activity.searchBg.startAnimation(scale_bg);
        activity.searchInner.startAnimation(translate_input);
    }
}
