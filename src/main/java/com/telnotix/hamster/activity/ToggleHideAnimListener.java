package com.telnotix.hamster.activity;

class ToggleHideAnimListener extends com.nineoldandroids.a.c {

    final ToggleBottomBarListener parent;

    ToggleHideAnimListener(ToggleBottomBarListener parent) {
        this.parent = parent;
    }

    /**
     * Marks the bar hidden, re-enables the toggle disabled on click, and disables the overlay.
     */
    @Override
    public void a(com.nineoldandroids.a.a animation) {
        super.a(animation);
        parent.activity.bottomBarVisible = false;
        parent.activity.toggleButton.setEnabled(true);
        parent.activity.bottomOverlay.setEnabled(false);
    }
}
