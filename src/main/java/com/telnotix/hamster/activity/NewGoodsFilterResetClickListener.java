/*
 * Wires one view of the new-goods filter screen to the activity's onClick. The base class first
 * lets through only the taps that are not rapid repeats.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes every debounced click straight to the activity's onClick. The binder field goes unused in
 * this class.
 */
class NewGoodsFilterResetClickListener extends DebouncingOnClickListener {
  final NewGoodsFilterActivity$$ViewBinder binder;

  final NewGoodsFilterActivity activity;

  NewGoodsFilterResetClickListener(NewGoodsFilterActivity$$ViewBinder binder, NewGoodsFilterActivity activity) {
    super();
    this.binder=binder;
    this.activity=activity;
  }

  @Override
  public void doClick(View view) {
    // The shared activity handler gets the clicked view as its only input.
    activity.onClick(view);
  }
}
