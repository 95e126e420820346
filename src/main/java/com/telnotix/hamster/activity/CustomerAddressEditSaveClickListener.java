package com.telnotix.hamster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The save button, forwarded to onClick like the region row; rapid repeat clicks are filtered before
 * doClick.
 */
class CustomerAddressEditSaveClickListener extends DebouncingOnClickListener {
  final CustomerAddressEditActivity$$ViewBinder binder;

  final CustomerAddressEditActivity activity;

  CustomerAddressEditSaveClickListener(CustomerAddressEditActivity$$ViewBinder binder,
      CustomerAddressEditActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
