/*
 * Completes a bottom bar hide on GoodDetailActivity once the slide ends: marks the bar hidden,
 * enables the toggle button again and disables the overlay.
 */
package com.telnotix.hamster.activity;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class HideBottomBarAnimListener extends AnimatorListenerAdapter {
    final HideBottomBarListener parent;

    HideBottomBarAnimListener(HideBottomBarListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        parent.activity.bottomBarVisible = false;
        parent.activity.toggleButton.setEnabled(true);
        parent.activity.bottomOverlay.setEnabled(false);
    }
}
