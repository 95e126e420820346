/*
 * Click handler for the save button; after debouncing, activity.onClick checks the name and sends
 * the add or update request, so a quick double tap does not send it twice.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same as CategoryAddParentClickListener: a debounced click forwarded to activity.onClick, which
 * must tell the bound views apart.
 */
class CategoryAddSaveClickListener extends DebouncingOnClickListener {
    final CategoryAddActivity$$ViewBinder binder;
    final CategoryAddActivity activity;

    CategoryAddSaveClickListener(CategoryAddActivity$$ViewBinder categoryAddActivity$$ViewBinder, CategoryAddActivity categoryAddActivity) {
        binder = categoryAddActivity$$ViewBinder;
        activity = categoryAddActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
