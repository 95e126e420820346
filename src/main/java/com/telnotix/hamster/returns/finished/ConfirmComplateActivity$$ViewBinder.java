/*
 * Binds the confirm activity's views: bind finds each required view by id, casts it into the
 * matching activity field, and wires the sure_change button to ConfirmClickListener. It returns an
 * unbinder holding the target and the button view; unbind clears the click listener and every
 * bound field.
 */
package com.telnotix.hamster.returns.finished;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.component.view.TelnoTixTopView;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

public class ConfirmComplateActivity$$ViewBinder<T extends ConfirmComplateActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    target.topview = finder.castView(finder.findRequiredView(source, R.id.confirm_return_aciton_topview, "field 'topview'"), R.id.confirm_return_aciton_topview, "field 'topview'");
    target.orderStatus = finder.castView(finder.findRequiredView(source, R.id.order_status, "field 'orderStatus'"), R.id.order_status, "field 'orderStatus'");
    target.orderSn = finder.castView(finder.findRequiredView(source, R.id.order_sn, "field 'orderSn'"), R.id.order_sn, "field 'orderSn'");
    target.remark = finder.castView(finder.findRequiredView(source, R.id.remark, "field 'remark'"), R.id.remark, "field 'remark'");
    // The button view is kept in the unbinder so that unbind can detach its click listener later.
    View view = finder.findRequiredView(source, R.id.sure_change, "field 'sureChange' and method 'onClick'");
    target.sureChange = finder.castView(view, R.id.sure_change, "field 'sureChange'");
    unbinder.sureChangeView = view;
    view.setOnClickListener(new ConfirmClickListener(this, target));
    return unbinder;
  }

  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  protected static class ViewBinderUnbinder<T extends ConfirmComplateActivity> implements Unbinder {
    private T target;

    View sureChangeView;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Target is nulled after the first unbind, so a second call throws instead of clearing
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      sureChangeView.setOnClickListener(null);
      target.topview = null;
      target.orderStatus = null;
      target.orderSn = null;
      target.remark = null;
      target.sureChange = null;
    }
  }
}
