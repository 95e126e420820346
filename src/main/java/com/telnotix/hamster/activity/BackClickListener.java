package com.telnotix.hamster.activity;

import android.view.View;

/**
 * Closes the dispatch screen without dispatching.
 */
class BackClickListener implements View.OnClickListener {
  final DispatchOrdersActivity activity;

  BackClickListener(DispatchOrdersActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
