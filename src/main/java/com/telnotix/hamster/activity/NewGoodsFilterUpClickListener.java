/*
 * Holds the filter activity and calls its onClick for each click that passes the inherited
 * debounce. It behaves the same as the screen's other filter listeners.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each debounced click to the activity's onClick. The stored binder is never read here.
 */
class NewGoodsFilterUpClickListener extends DebouncingOnClickListener {
  final NewGoodsFilterActivity$$ViewBinder binder;

  final NewGoodsFilterActivity activity;

  NewGoodsFilterUpClickListener(NewGoodsFilterActivity$$ViewBinder binder, NewGoodsFilterActivity activity) {
    super();
    this.binder=binder;
    this.activity=activity;
  }

  @Override
  public void doClick(View view) {
    // The activity gets the clicked view unchanged.
    activity.onClick(view);
  }
}
