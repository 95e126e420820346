/*
 * End of the hide slide started by ToggleBottomBarListener: records the bar as hidden, enables the
 * toggle button again and disables the overlay, the same steps as HideBottomBarAnimListener.
 */
package com.telnotix.hamster.activity;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class ToggleHideAnimListener extends AnimatorListenerAdapter {

    final ToggleBottomBarListener parent;

    ToggleHideAnimListener(ToggleBottomBarListener parent) {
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
