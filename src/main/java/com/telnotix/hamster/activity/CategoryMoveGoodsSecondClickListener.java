package com.telnotix.hamster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A second bound view with the same forwarding; rapid repeats are filtered before doClick runs.
 */
class CategoryMoveGoodsSecondClickListener extends DebouncingOnClickListener {
  final CategoryMoveGoodsActivity$$ViewBinder binder;

  final CategoryMoveGoodsActivity activity;

  CategoryMoveGoodsSecondClickListener(CategoryMoveGoodsActivity$$ViewBinder binder,
      CategoryMoveGoodsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
