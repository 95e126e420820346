package com.telnotix.hamster.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * Meant to run from a Timer; asks the input method to show the keyboard for searchInput with no
 * flags, then cancels the timer, whose only task it is, so that its thread ends.
 */
class CategorySearchShowKeyboardTask extends TimerTask {
  final CategorySearchActivity activity;

  CategorySearchShowKeyboardTask(CategorySearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    InputMethodManager inputManager =
        (InputMethodManager) activity.searchInput.getContext().getSystemService(
            Context.INPUT_METHOD_SERVICE);
    inputManager.showSoftInput(activity.searchInput, 0);
    activity.timer.cancel();

  }
}
