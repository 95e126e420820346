/*
 * Click handler on the parent-category row; activity.onClick opens the parent picker for it unless
 * top level is checked.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click to CategoryAddActivity.onClick once the base class has filtered rapid repeats.
 */
class CategoryAddParentClickListener extends DebouncingOnClickListener {
  final CategoryAddActivity$$ViewBinder binder;

  final CategoryAddActivity activity;

  CategoryAddParentClickListener(CategoryAddActivity$$ViewBinder binder,
      CategoryAddActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
