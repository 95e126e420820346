/*
 * Debounced click listener for the choose-part row. It keeps the binder that made it and the
 * activity that handles the click.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The choose-part row, with the same forwarding; rapid repeats are filtered before doClick runs.
 */
class CategoryMoveGoodsChoosePartClickListener extends DebouncingOnClickListener {
  final CategoryMoveGoodsActivity$$ViewBinder binder;

  final CategoryMoveGoodsActivity activity;

  CategoryMoveGoodsChoosePartClickListener(CategoryMoveGoodsActivity$$ViewBinder binder,
      CategoryMoveGoodsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Hands over the row's own view, so onClick sees which control fired.
    activity.onClick(view);
  }
}
