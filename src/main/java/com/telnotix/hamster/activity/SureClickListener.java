/*
 * Click handler set up by DispatchOrdersActivity$$ViewBinder. DebouncingOnClickListener calls
 * doClick, which ignores the clicked view and calls the activity's no-argument onClick.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the confirm button's click to DispatchOrdersActivity.onClick once repeats are filtered.
 */
class SureClickListener extends DebouncingOnClickListener {
  final DispatchOrdersActivity$$ViewBinder binder;
  final DispatchOrdersActivity activity;

  SureClickListener(DispatchOrdersActivity$$ViewBinder binder, DispatchOrdersActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
