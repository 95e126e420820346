/*
 * Hides the bottom bar of GoodDetailActivity while it is shown: it slides the bar back to
 * translationY 0 over 600 ms and fades the overlay out. HideBottomBarAnimListener updates the
 * state at the end. When the bar is already hidden, the click does nothing.
 */
package com.telnotix.hamster.activity;

import android.view.View;
import android.view.animation.AlphaAnimation;
import com.nineoldandroids.animation.ObjectAnimator;

class HideBottomBarListener implements View.OnClickListener {
    final GoodDetailActivity activity;

    HideBottomBarListener(GoodDetailActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        if (activity.bottomBarVisible) {
            // The toggle stays disabled for the 600 ms so a second tap cannot start a competing
            // slide; the end listener enables it again.
            activity.toggleButton.setEnabled(false);
            int tabHeight = activity.bottomBar.getHeight();
            int contentHeight = activity.bottomContainer.getHeight();
            // The show's values backwards, e.g. -519 and 0, back to where the bar rests.
            ObjectAnimator animator = ObjectAnimator.ofFloat(activity.bottomBar, "translationY", -(tabHeight + contentHeight - 1), 0);
            animator.setDuration(600);
            animator.addListener(new HideBottomBarAnimListener(HideBottomBarListener.this));
            animator.start();
            AlphaAnimation taInAnimation = new AlphaAnimation(1.0f, 0.0f);
            taInAnimation.setDuration(600);
            activity.bottomOverlay.setAnimation(taInAnimation);
            taInAnimation.start();
            // The overlay is set gone at once while its fade runs; bottomBarVisible changes only
            // when the slide ends.
            activity.bottomOverlay.setVisibility(View.GONE);
        }
    }
}
