package com.telnotix.hamster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same as the first listener: a debounced click forwarded to activity.onClick, which must tell the
 * bound views apart.
 */
class CategoryAddSecondClickListener2 extends DebouncingOnClickListener {
    final CategoryAddActivity$$ViewBinder binder;
    final CategoryAddActivity activity;

    CategoryAddSecondClickListener2(CategoryAddActivity$$ViewBinder categoryAddActivity$$ViewBinder, CategoryAddActivity categoryAddActivity) {
        binder = categoryAddActivity$$ViewBinder;
        activity = categoryAddActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
