package com.telnotix.hamster.activity;

class HideBottomBarAnimListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
    final HideBottomBarListener parent;

    HideBottomBarAnimListener(HideBottomBarListener parent) {
        this.parent = parent;
    }

    /**
     * Marks the bar hidden and re-enables the toggle that HideBottomBarListener disabled; the
     * overlay is disabled.
     */
    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        super.onAnimationEnd(animation);
        parent.activity.bottomBarVisible = false;
        parent.activity.toggleButton.setEnabled(true);
        parent.activity.bottomOverlay.setEnabled(false);
    }
}
