/*
 * Click handler for the shown/hidden switch; each forwarded click makes activity.onClick flip
 * isShow between 1 and 0 and swap the switch picture.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as CategoryAddParentClickListener for another bound view; rapid repeat clicks are
 * filtered first.
 */
class CategoryAddShowClickListener extends DebouncingOnClickListener {
  final CategoryAddActivity$$ViewBinder binder;

  final CategoryAddActivity activity;

  CategoryAddShowClickListener(CategoryAddActivity$$ViewBinder binder,
      CategoryAddActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
