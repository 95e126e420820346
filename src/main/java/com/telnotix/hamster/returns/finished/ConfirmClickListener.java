/*
 * Forwards debounced clicks on the sure_change button to the activity's onClick, which picks a
 * deliver or finish request from the loaded return status.
 */
package com.telnotix.hamster.returns.finished;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmClickListener extends DebouncingOnClickListener {
  final ConfirmComplateActivity$$ViewBinder viewBinder;
  final ConfirmComplateActivity target;

  ConfirmClickListener(ConfirmComplateActivity$$ViewBinder viewBinder, ConfirmComplateActivity target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
