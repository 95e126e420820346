/*
 * Debounced click listener put on the start-date field by the view binder. It hands the clicked
 * view to the activity's onClick, which picks its action from the view's id.
 */
package com.telnotix.hamster.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartDateClickListener extends DebouncingOnClickListener {
  final GoodsPromoteActivity$$ViewBinder binder;

  final GoodsPromoteActivity activity;

  StartDateClickListener(GoodsPromoteActivity$$ViewBinder binder, GoodsPromoteActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
