/*
 * Toggles the bottom bar of GoodDetailActivity by sliding it up or down over 600 ms and fading the
 * overlay to match. bottomBarVisible picks the direction, but it changes only when the matching
 * end listener runs. For that reason the toggle button is disabled in between, so two slides
 * cannot overlap.
 */
package com.telnotix.hamster.activity;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.nineoldandroids.animation.ObjectAnimator;

class ToggleBottomBarListener implements View.OnClickListener {
    final GoodDetailActivity activity;

    ToggleBottomBarListener(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.bottomBarVisible) {
            activity.toggleButton.setEnabled(false);
            int tabHeight = activity.bottomBar.getHeight();
            int contentHeight = activity.bottomContainer.getHeight();
            // Hide runs the show's values backwards, e.g. -519 and 0, back to where the bar rests.
            ObjectAnimator animator = ObjectAnimator.ofFloat(activity.bottomBar, "translationY", -(tabHeight + contentHeight - 1), 0);
            animator.setDuration(600);
            animator.addListener(new ToggleHideAnimListener(this));
            animator.start();
            AlphaAnimation fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
            fadeAnimation.setDuration(600);
            activity.bottomOverlay.setAnimation(fadeAnimation);
            fadeAnimation.start();
            activity.bottomOverlay.setVisibility(View.GONE);
        } else {
            activity.toggleButton.setEnabled(false);
            int tabHeight = activity.bottomBar.getHeight();
            int contentHeight = activity.bottomContainer.getHeight();
            // Slides up by the bar plus container height less one pixel, e.g. 120 + 400 gives
            // -519; ToggleShowAnimListener then marks the bar visible.
            ObjectAnimator animator = ObjectAnimator.ofFloat(activity.bottomBar, "translationY", 0, -(tabHeight + contentHeight - 1));
            animator.setDuration(600);
            animator.addListener(new ToggleShowAnimListener(this));
            animator.start();
            AlphaAnimation fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
            fadeAnimation.setDuration(600);
            activity.bottomOverlay.setAnimation(fadeAnimation);
            // The overlay is made visible before its fade starts; on hide it is set gone at once,
            // and the end listeners change only its enabled state.
            activity.bottomOverlay.setVisibility(View.VISIBLE);
            fadeAnimation.start();
        }
    }
}
