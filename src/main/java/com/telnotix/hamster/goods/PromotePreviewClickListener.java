package com.telnotix.hamster.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards preview-button clicks to the activity's onClick. The debouncing base drops rapid repeat
 * clicks.
 */
class PromotePreviewClickListener extends DebouncingOnClickListener {
  final GoodsPromoteActivity$$ViewBinder binder;

  final GoodsPromoteActivity activity;

  PromotePreviewClickListener(GoodsPromoteActivity$$ViewBinder binder, GoodsPromoteActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
