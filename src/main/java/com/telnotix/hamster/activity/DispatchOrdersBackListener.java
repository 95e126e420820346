/*
 * Holds the dispatch activity and finishes it on click, without setting a result of its own.
 */
package com.telnotix.hamster.activity;

import android.view.View;

/**
 * Closes the dispatch screen without dispatching.
 */
class DispatchOrdersBackListener implements View.OnClickListener {
  final DispatchOrdersActivity activity;

  DispatchOrdersBackListener(DispatchOrdersActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
