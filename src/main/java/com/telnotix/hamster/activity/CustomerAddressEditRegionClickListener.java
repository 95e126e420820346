package com.telnotix.hamster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the region row to CustomerAddressEditActivity.onClick after the base class
 * has filtered rapid repeats.
 */
class CustomerAddressEditRegionClickListener extends DebouncingOnClickListener {
  final CustomerAddressEditActivity$$ViewBinder binder;

  final CustomerAddressEditActivity activity;

  CustomerAddressEditRegionClickListener(CustomerAddressEditActivity$$ViewBinder binder,
      CustomerAddressEditActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
