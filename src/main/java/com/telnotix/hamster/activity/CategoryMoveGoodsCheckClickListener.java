/*
 * Debounced click listener for the check button. It holds the binder that built it and the
 * activity whose shared handler receives every accepted click.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click to CategoryMoveGoodsActivity.onClick after the base class has filtered rapid
 * repeats.
 */
class CategoryMoveGoodsCheckClickListener extends DebouncingOnClickListener {
  final CategoryMoveGoodsActivity$$ViewBinder binder;

  final CategoryMoveGoodsActivity activity;

  CategoryMoveGoodsCheckClickListener(CategoryMoveGoodsActivity$$ViewBinder binder,
      CategoryMoveGoodsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view goes through unchanged, so the handler can tell this button from the others
    // that share it.
    activity.onClick(view);
  }
}
