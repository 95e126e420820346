/*
 * Debounced click handler for the category image; it keeps the binder and activity it was built
 * with and passes the view to activity.onClick, which opens the image picker for that id.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's debouncing listener drops a click that follows too closely on another. The real
 * handling is in activity.onClick.
 */
class CategoryAddImageClickListener extends DebouncingOnClickListener {
    final CategoryAddActivity$$ViewBinder binder;
    final CategoryAddActivity activity;

    CategoryAddImageClickListener(CategoryAddActivity$$ViewBinder categoryAddActivity$$ViewBinder, CategoryAddActivity categoryAddActivity) {
        binder = categoryAddActivity$$ViewBinder;
        activity = categoryAddActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
