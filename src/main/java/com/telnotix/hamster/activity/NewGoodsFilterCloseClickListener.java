/*
 * Holds the filter activity and forwards the clicks that get past the inherited debounce to its
 * onClick. The filter screen's other listeners do the same thing for their own views.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends each debounced click on to the activity's onClick. The binder reference is never read
 * here.
 */
class NewGoodsFilterCloseClickListener extends DebouncingOnClickListener {
  final NewGoodsFilterActivity$$ViewBinder binder;

  final NewGoodsFilterActivity activity;

  NewGoodsFilterCloseClickListener(NewGoodsFilterActivity$$ViewBinder binder, NewGoodsFilterActivity activity) {
    super();
    this.binder=binder;
    this.activity=activity;
  }

  @Override
  public void doClick(View view) {
    // The activity gets the view that was clicked and nothing else.
    activity.onClick(view);
  }
}
