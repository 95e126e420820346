/*
 * Binds NewGoodsFilterActivity's views in ButterKnife's binder form. bind looks up each required
 * view in the source and assigns the two fields. It also gives each of the eight buttons its own
 * listener class, built with this binder and the target. Every button view is kept at a fixed slot
 * in the unbinder's array, so unbind can later clear the two fields and every listener, then drop
 * the target. A missing required view makes findRequiredView fail, with the given description in
 * its message.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * Binds the filter panel's path text and list, and routes its eight buttons (four sorts, up, reset,
 * done, close) to the activity's onClick.
 */
public class NewGoodsFilterActivity$$ViewBinder<T extends NewGoodsFilterActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    FilterUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // castView casts the view to the field's type; the id and description are passed only for its
    // error message.
    target.tvFilterName = finder.castView((View) finder.findRequiredView(source, R.id.tv_filter_name, "field 'tvFilterName'"), R.id.tv_filter_name, "field 'tvFilterName'");
    target.filterList = finder.castView((View) finder.findRequiredView(source, R.id.lv_filter, "field 'filterList'"), R.id.lv_filter, "field 'filterList'");
    view = finder.findRequiredView(source, R.id.tv_sort_price_desc, "method 'onClick'");
    // Slots 0 to 7 follow the order of these lookups, and the array holds exactly eight entries,
    // so adding a ninth button needs a larger array too.
    unbinder.views[0] = view;
    view.setOnClickListener(new NewGoodsFilterPriceDescClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_sort_price_asc, "method 'onClick'");
    unbinder.views[1] = view;
    view.setOnClickListener(new NewGoodsFilterPriceAscClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_sort_click_desc, "method 'onClick'");
    unbinder.views[2] = view;
    view.setOnClickListener(new NewGoodsFilterClicksDescClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_sort_click_asc, "method 'onClick'");
    unbinder.views[3] = view;
    view.setOnClickListener(new NewGoodsFilterClicksAscClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_filter_up, "method 'onClick'");
    unbinder.views[4] = view;
    view.setOnClickListener(new NewGoodsFilterUpClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_filter_reset, "method 'onClick'");
    unbinder.views[5] = view;
    view.setOnClickListener(new NewGoodsFilterResetClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_filter_done, "method 'onClick'");
    unbinder.views[6] = view;
    view.setOnClickListener(new NewGoodsFilterDoneClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_filter_close, "method 'onClick'");
    unbinder.views[7] = view;
    view.setOnClickListener(new NewGoodsFilterCloseClickListener(this, target));
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own unbinder.
   */
  protected FilterUnbinder<T> createUnbinder(T target) {
    return new FilterUnbinder<T>(target);
  }

  protected static class FilterUnbinder<T extends NewGoodsFilterActivity> implements Unbinder {
    private T target;

    View[] views = new View[8];

    protected FilterUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind fails here, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tvFilterName = null;
      target.filterList = null;
      for (View view : views) {
        // Every slot must have been filled by bind before this runs, since each entry is
        // dereferenced.
        view.setOnClickListener(null);
      }
      this.target = null;
    }
  }
}
