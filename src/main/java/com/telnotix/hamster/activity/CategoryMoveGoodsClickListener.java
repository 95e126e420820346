package com.telnotix.hamster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click to CategoryMoveGoodsActivity.onClick after the base class has filtered rapid
 * repeats.
 */
class CategoryMoveGoodsClickListener extends DebouncingOnClickListener {
  final CategoryMoveGoodsActivity$$ViewBinder binder;

  final CategoryMoveGoodsActivity activity;

  CategoryMoveGoodsClickListener(CategoryMoveGoodsActivity$$ViewBinder binder,
      CategoryMoveGoodsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
