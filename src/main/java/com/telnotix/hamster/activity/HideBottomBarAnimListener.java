package com.telnotix.hamster.activity;

class HideBottomBarAnimListener extends com.nineoldandroids.a.c {
    final HideBottomBarListener parent;

    HideBottomBarAnimListener(HideBottomBarListener parent) {
        this.parent = parent;
    }

    /**
     * Marks the bar hidden and re-enables the toggle that HideBottomBarListener disabled; the
     * overlay is disabled.
     */
    @Override
    public void a(com.nineoldandroids.a.a animation) {
        super.a(animation);
        parent.activity.bottomBarVisible = false;
        parent.activity.toggleButton.setEnabled(true);
        parent.activity.bottomOverlay.setEnabled(false);
    }
}
