/*
 * Watches global layout changes on the login screen to detect the soft keyboard and keep an anchor
 * view above it. Each layout pass compares the visible window frame with the root view's height.
 * When the gap is over 100 px, it scrolls the root up so the anchor's bottom plus offset clears
 * the keyboard, and it hides the header and footer. Otherwise it scrolls back and shows them
 * again.
 */
package com.telnotix.hamster.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

class LoginKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LoginActivity activity;

    final View rootView;
    final View anchorView;
    /**
     * Extra gap in pixels kept between the anchor's bottom and the top of the keyboard.
     */
    final float offset;

    LoginKeyboardLayoutListener(LoginActivity activity, View rootView, View anchorView, float
            offset) {
        this.activity = activity;
        this.rootView = rootView;
        this.anchorView = anchorView;

        this.offset = offset;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = rootView.getRootView().getHeight();

        // r.bottom is the position above soft keypad or device button.
        // if keypad is shown, the r.bottom is smaller than that before.
        int keypadHeight = screenHeight - r.bottom;

        // A gap of 100 px or less counts as no keyboard, so small bottom insets do not trigger the
        // scroll.
        if (keypadHeight > 100) {
            //键盘弹出，上移根布局
            int[] viewLocations = new int[2];
            anchorView.getLocationInWindow(viewLocations);
            // Example: anchor top at 900, height 100, offset 40 and r.bottom 800 give
            // 900+100+40-800 = 240, so the root scrolls up 240 px.
            int anchorViewY = viewLocations[1] + anchorView.getHeight() + (int) offset - r.bottom;

            if (anchorViewY > 0) {
                rootView.scrollTo(0, anchorViewY);
            } else {
                rootView.scrollTo(0, 0);
            }
            activity.headerView.setAnimation(AnimationUtils.loadAnimation(activity, R.anim
                    .alpha_out));
            activity.headerView.setVisibility(View.INVISIBLE);
            activity.footerView.setVisibility(View.INVISIBLE);
        } else {
            //键盘收起，还原根布局
            rootView.scrollTo(0, 0);
            activity.headerView.setVisibility(View.VISIBLE);
            activity.headerView.setAnimation(AnimationUtils.loadAnimation(activity, R
                    .anim.alpha_in));
            activity.footerView.setVisibility(View.VISIBLE);

        }
    }
}
