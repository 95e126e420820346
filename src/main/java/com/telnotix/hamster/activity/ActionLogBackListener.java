/*
 * Holds the ActionLogActivity it belongs to and calls finish on it when its view is clicked.
 */
package com.telnotix.hamster.activity;

import android.view.View;

/**
 * Closes the action log.
 */
class ActionLogBackListener implements View.OnClickListener {
  final ActionLogActivity activity;

  ActionLogBackListener(ActionLogActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
