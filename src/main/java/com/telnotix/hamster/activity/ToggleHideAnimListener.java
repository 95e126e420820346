package com.telnotix.hamster.activity;

class ToggleHideAnimListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {

    final ToggleBottomBarListener parent;

    ToggleHideAnimListener(ToggleBottomBarListener parent) {
        this.parent = parent;
    }

    /**
     * Marks the bar hidden, re-enables the toggle disabled on click, and disables the overlay.
     */
    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        super.onAnimationEnd(animation);
        parent.activity.bottomBarVisible = false;
        parent.activity.toggleButton.setEnabled(true);
        parent.activity.bottomOverlay.setEnabled(false);
    }
}
