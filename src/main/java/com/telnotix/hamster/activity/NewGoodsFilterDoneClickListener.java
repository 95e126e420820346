/*
 * Links one button of the new-goods filter screen to NewGoodsFilterActivity.onClick. The base
 * class filters out rapid repeat taps before doClick runs.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that calls the activity's onClick with the clicked view. The binder is kept but
 * unused.
 */
class NewGoodsFilterDoneClickListener extends DebouncingOnClickListener {
  final NewGoodsFilterActivity$$ViewBinder binder;

  final NewGoodsFilterActivity activity;

  NewGoodsFilterDoneClickListener(NewGoodsFilterActivity$$ViewBinder binder, NewGoodsFilterActivity activity) {
    super();
    this.binder=binder;
    this.activity=activity;
  }

  @Override
  public void doClick(View view) {
    // Passes the view as given, and this call is the whole of the click handling.
    activity.onClick(view);
  }
}
