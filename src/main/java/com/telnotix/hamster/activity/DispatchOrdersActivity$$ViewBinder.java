/*
 * Wires the activity's top bar, store list and confirm button to their layout views, and returns
 * an unbinder that clears them again. bind looks up each required view by id through the Finder,
 * casts it into the target's field, and gives the confirm button a SureClickListener. That button
 * view is kept on the unbinder so that unbind can remove its listener. unbind works once, and a
 * second call throws.
 */
package com.telnotix.hamster.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.component.view.TelnoTixTopView;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

public class DispatchOrdersActivity$$ViewBinder<T extends DispatchOrdersActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups so that it can record the button view.
    DispatchOrdersViewUnbinder<T> unbinder = createUnbinder(target);
    target.dispatchOrdersTopview = (TelnoTixTopView) finder.castView((View) finder.findRequiredView(source, R.id.dispatch_orders_topview, "field 'dispatchOrdersTopview'"), R.id.dispatch_orders_topview, "field 'dispatchOrdersTopview'");
    target.lvDispatchOrders = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_dispatch_orders, "field 'lvDispatchOrders'"), R.id.lv_dispatch_orders, "field 'lvDispatchOrders'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_dispatch_sure, "field 'tvDispatchSure' and method 'onClick'");
    target.tvDispatchSure = (TextView) finder.castView(view, R.id.tv_dispatch_sure, "field 'tvDispatchSure'");
    // Keeps the button so unbindViews can detach its click listener later; without this, view
    // would still be null at unbind time.
    unbinder.view = view;
    view.setOnClickListener(new SureClickListener(this, target));
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own unbinder subclass.
   */
  protected DispatchOrdersViewUnbinder<T> createUnbinder(T target) {
    return new DispatchOrdersViewUnbinder<>(target);
  }

  protected static class DispatchOrdersViewUnbinder<T extends DispatchOrdersActivity> implements Unbinder {
    private T target;

    View view;

    protected DispatchOrdersViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a repeated call fails here instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.dispatchOrdersTopview = null;
      target.lvDispatchOrders = null;
      view.setOnClickListener(null);
      target.tvDispatchSure = null;
    }
  }
}
