/*
 * Returned by GoodsCategoryActivity$$ViewBinder.confirmListener for the confirm button, so the
 * binder subclass can swap in its own listener type.
 */
package com.telnotix.hamster.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debounced click that calls the activity's no-argument onClick. The clicked view is not passed
 * on.
 */
class CategoryConfirmClickListener extends DebouncingOnClickListener {
  final GoodsCategoryActivity$$ViewBinder binder;

  final GoodsCategoryActivity activity;

  CategoryConfirmClickListener(GoodsCategoryActivity$$ViewBinder binder, GoodsCategoryActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * No view is needed, since onClick works only from the activity's selectedCatId and goods.
   */
  @Override public void doClick(View view) {
    activity.onClick();
  }
}
