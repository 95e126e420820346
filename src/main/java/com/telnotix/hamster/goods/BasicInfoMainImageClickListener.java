/*
 * Adapts a ButterKnife debounced click into a call on GoodsBasicInfoActivity; the listener is
 * built by that activity's view binder, which hands over both itself and the bound activity.
 */
package com.telnotix.hamster.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to the activity's onClick. The debouncing base drops rapid repeat clicks.
 */
class BasicInfoMainImageClickListener extends DebouncingOnClickListener {
  final GoodsBasicInfoActivity$$ViewBinder binder;

  final GoodsBasicInfoActivity activity;

  BasicInfoMainImageClickListener(GoodsBasicInfoActivity$$ViewBinder binder, GoodsBasicInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The clicked view goes on unchanged so the activity's onClick can tell this control apart from
   * the save button.
   */
  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
