/*
 * Built by GoodsPromoteActivity$$ViewBinder with that binder and its activity, and keeps only
 * those two references.
 */
package com.telnotix.hamster.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards save-button clicks to the activity's onClick. The debouncing base drops rapid repeat
 * clicks.
 */
class PromoteSaveClickListener extends DebouncingOnClickListener {
  final GoodsPromoteActivity$$ViewBinder binder;

  final GoodsPromoteActivity activity;

  PromoteSaveClickListener(GoodsPromoteActivity$$ViewBinder binder, GoodsPromoteActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The clicked view is passed on so the activity's onClick can recognise the save button among
   * its controls.
   */
  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
