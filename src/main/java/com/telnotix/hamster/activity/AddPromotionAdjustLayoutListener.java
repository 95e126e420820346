/*
 * Runs on every global layout of the view tree and scrolls the root by the computed overlap; the
 * static helper is also used by AddShopAdjustLayoutListener.
 */
package com.telnotix.hamster.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * While the keyboard is up, scrolls the root so that the price field and the given offset stay
 * above it.
 */
class AddPromotionAdjustLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AddPromotionActivity activity;
    final View rootView;
    final View anchorView;
    final float offset;

    AddPromotionAdjustLayoutListener(AddPromotionActivity activity, View rootView, View anchorView, float offset) {
        this.activity = activity;
        this.rootView = rootView;
        this.anchorView = anchorView;
        this.offset = offset;
    }

    @Override
    public void onGlobalLayout() {
        scrollAboveKeyboard(rootView, anchorView, offset);
    }

    /** Scrolls root so that anchor plus offset clears the keyboard, or back to 0; true while the keyboard is up. */
    static boolean scrollAboveKeyboard(View rootView, View anchorView, float offset) {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        // The keyboard counts as up when more than 100px of the root view lie below the visible
        // frame.
        boolean keyboard = rootView.getRootView().getHeight() - r.bottom > 100;
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        // Overlap is how far the anchor's bottom plus offset reaches past the visible bottom. E.g.
        // an anchor at 900 that is 80 high, with offset 40 and a frame bottom of 1000, gives 20,
        // so the root scrolls up 20; a negative overlap or a hidden keyboard scrolls back to 0.
        int overlap = location[1] + anchorView.getHeight() + (int) offset - r.bottom;
        rootView.scrollTo(0, keyboard && overlap > 0 ? overlap : 0);
        return keyboard;
    }
}
