package com.telnotix.hamster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Another bound view with the same forwarding to onClick; rapid repeat clicks are filtered before
 * doClick.
 */
class CustomerAddressEditSecondClickListener extends DebouncingOnClickListener {
  final CustomerAddressEditActivity$$ViewBinder binder;

  final CustomerAddressEditActivity activity;

  CustomerAddressEditSecondClickListener(CustomerAddressEditActivity$$ViewBinder binder,
      CustomerAddressEditActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
