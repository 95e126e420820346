/*
 * onInterceptTouchEvent records where a press starts and which row is under it, and takes over the
 * gesture once it turns mostly horizontal beyond the touch slop. onTouchEvent then scrolls that
 * row by the finger's travel and, on release, snaps it fully open or shut. Pressing elsewhere
 * while a row is open closes it and swallows that press. showRight and hiddenRight open or close a
 * row directly and keep rightShown in step.
 */
package com.telnotix.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * ListView whose rows are wider than the list: swiping a row left scrolls it to reveal its right
 * (delete) area of getRightViewWidth() pixels, which adapters give to that area. mCurrentItemView
 * is the row last touched; rightShown is 1 while a row is shown open.
 */
public class SwipeListView extends ListView {
    /**
     * Static, so it is shared by every SwipeListView and subclass in the process.
     */
    public static View mCurrentItemView;
    public int rightShown;
    private final int rightViewWidth, touchSlop;
    private float downX, downY;
    private boolean swiping;

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 80 dp in pixels, e.g. 240 at density 3.
        rightViewWidth = (int) (80 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public int getRightViewWidth() {
        return rightViewWidth;
    }

    public void showRight(View view) {
        if (view == null) return;
        view.scrollTo(rightViewWidth, 0);
        rightShown = 1;
    }

    public void hiddenRight(View view) {
        if (view == null) return;
        view.scrollTo(0, 0);
        rightShown = 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            int position = pointToPosition((int) downX, (int) downY);
            View row = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
            // While a row is open, a press anywhere else, even on empty space, closes it and is
            // intercepted, so it does not click the new row.
            if (rightShown == 1 && mCurrentItemView != null && row != mCurrentItemView) {
                hiddenRight(mCurrentItemView);
                mCurrentItemView = row;
                return true;
            }
            mCurrentItemView = row;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && isSwipe(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean isSwipe(MotionEvent ev) {
        float dx = ev.getX() - downX;
        // Once the gesture counts as a swipe it stays one until the next press, even if the finger
        // later moves mostly up or down.
        swiping = swiping || (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY));
        // A press that starts on no row never swipes.
        return swiping && mCurrentItemView != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (isSwipe(ev)) {
                    int start = rightShown == 1 ? rightViewWidth : 0;
                    // The row's position is its start (open width, or 0) minus the finger's
                    // travel, kept within 0 to the width. For example, with width 240 and the row
                    // shut, moving 100 pixels left gives x = 0 - (-100) = 100.
                    int x = Math.max(0, Math.min(rightViewWidth, start - (int) (ev.getX() - downX)));
                    mCurrentItemView.scrollTo(x, 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping && mCurrentItemView != null) {
                    swiping = false;
                    // The row snaps open only past half the width: with width 240, 121 opens and
                    // 120 closes.
                    if (mCurrentItemView.getScrollX() > rightViewWidth / 2) showRight(mCurrentItemView);
                    else hiddenRight(mCurrentItemView);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
