/*
 * Debounced click listener that the view binder attaches to the add-choice button. It keeps the
 * binder that built it and the activity it forwards to.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The add-choice button, with the same forwarding; rapid repeats are filtered before doClick runs.
 */
class CategoryMoveGoodsAddChoiceClickListener extends DebouncingOnClickListener {
  final CategoryMoveGoodsActivity$$ViewBinder binder;

  final CategoryMoveGoodsActivity activity;

  CategoryMoveGoodsAddChoiceClickListener(CategoryMoveGoodsActivity$$ViewBinder binder,
      CategoryMoveGoodsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Passes the clicked view unchanged to the activity's shared click handler, so onClick
    // receives the add-choice button itself.
    activity.onClick(view);
  }
}
