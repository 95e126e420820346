package com.telnotix.hamster.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Scrolls the root so the scroll view stays above the keyboard and hides the logo and top bar while
 * the keyboard is up (as LoginKeyboardLayoutListener does on the sign-in form).
 */
class AddShopAdjustLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AddShopActivity activity;
    final View root;
    final View scroll;
    final float scale;

    AddShopAdjustLayoutListener(AddShopActivity activity, View root, View scroll, float scale) {
        this.activity = activity;
        this.root = root;
        this.scroll = scroll;
        this.scale = scale;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        root.getWindowVisibleDisplayFrame(r);
        if (root.getRootView().getHeight() - r.bottom > 100) {
            int[] location = new int[2];
            scroll.getLocationInWindow(location);
            int scrollY = location[1] + scroll.getHeight() + (int) scale - r.bottom;
            root.scrollTo(0, scrollY > 0 ? scrollY : 0);
            activity.logoLayout.setVisibility(View.INVISIBLE);
            activity.topLayout.setVisibility(View.INVISIBLE);
        } else {
            root.scrollTo(0, 0);
            activity.logoLayout.setVisibility(View.VISIBLE);
            activity.topLayout.setVisibility(View.VISIBLE);
        }
    }
}
