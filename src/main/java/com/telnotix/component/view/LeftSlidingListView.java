/*
 * A SwipeListView under another name with no behaviour of its own; mCurrentItemView is static, so
 * this list and every SwipeListView share one current row.
 */
package com.telnotix.component.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same swipe-to-reveal-delete list as SwipeListView (shares its mCurrentItemView).
 */
public class LeftSlidingListView extends SwipeListView {
    public LeftSlidingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
