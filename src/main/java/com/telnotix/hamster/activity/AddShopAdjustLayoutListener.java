/*
 * On every layout, reuses the promotion screen's keyboard helper, with the scroll view as the
 * anchor and scale as the pixel offset.
 */
package com.telnotix.hamster.activity;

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
        int visibility = AddPromotionAdjustLayoutListener.scrollAboveKeyboard(root, scroll, scale) ? View.INVISIBLE : View.VISIBLE;
        // INVISIBLE rather than GONE keeps the views' space, so hiding them doesn't shift the
        // layout the scroll was computed against.
        activity.logoLayout.setVisibility(visibility);
        activity.topLayout.setVisibility(visibility);
    }
}
