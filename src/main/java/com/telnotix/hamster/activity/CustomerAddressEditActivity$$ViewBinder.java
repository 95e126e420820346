/*
 * Butter Knife binder for CustomerAddressEditActivity. bind looks up each required view, casts it
 * into the activity's fields and hangs debounced click listeners on the region row and the save
 * button. The two clickable views are kept on the returned unbinder so unbind can detach their
 * listeners, while the fields are simply cleared.
 */
package com.telnotix.hamster.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * Binds the address fields onto the editor and routes the region row and save button to onClick.
 */
public class CustomerAddressEditActivity$$ViewBinder<T extends CustomerAddressEditActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be recorded on it as they are
    // found.
    CustomerAddressEditViewUnbinder<T> unbinder = new CustomerAddressEditViewUnbinder<>(target);
    // A missing or wrongly typed view fails here, and the quoted description names the field in
    // the error.
    target.consigneeView = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_consignee, "field 'consigneeView'"), R.id.et_consignee, "field 'consigneeView'");
    target.mobileView = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_mobile, "field 'mobileView'"), R.id.et_mobile, "field 'mobileView'");
    target.addressView = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_address, "field 'addressView'"), R.id.et_address, "field 'addressView'");
    // The region row is looked up once and serves as both a field and a click target.
    View view = (View) finder.findRequiredView(source, R.id.tv_region, "field 'regionView' and method 'onClick'");
    target.regionView = (TextView) finder.castView(view, R.id.tv_region, "field 'regionView'");
    unbinder.view1 = view;
    view.setOnClickListener(new CustomerAddressEditRegionClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.btn_save_address, "method 'onClick'");
    unbinder.view2 = view;
    view.setOnClickListener(new CustomerAddressEditSaveClickListener(this, target));
    return unbinder;
  }

  /**
   * Single-use: unbind clears the fields and listeners, then drops target, so a second call
   * throws.
   */
  protected static class CustomerAddressEditViewUnbinder<T extends CustomerAddressEditActivity> implements Unbinder {
    private T target;

    View view1;

    View view2;

    protected CustomerAddressEditViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.consigneeView = null;
      target.mobileView = null;
      target.addressView = null;
      target.regionView = null;
      view1.setOnClickListener(null);
      view2.setOnClickListener(null);
      target = null;
    }
  }
}
