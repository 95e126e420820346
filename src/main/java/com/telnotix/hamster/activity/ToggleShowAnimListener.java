/*
 * End of the show slide: records the bar as visible, enables the toggle button again and enables
 * the overlay, so the next toggle reads the bar as shown and hides it.
 */
package com.telnotix.hamster.activity;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class ToggleShowAnimListener extends AnimatorListenerAdapter {
    final ToggleBottomBarListener parent;

    ToggleShowAnimListener(ToggleBottomBarListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        parent.activity.bottomBarVisible = true;
        parent.activity.toggleButton.setEnabled(true);
        parent.activity.bottomOverlay.setEnabled(true);
    }
}
