/*
 * Timer task that raises the soft keyboard for the search screen's input field, then cancels the
 * screen's timer.
 */
package com.telnotix.hamster.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
    final SearchActivity activity;

    ShowKeyboardTask(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This runs on the Timer's own background thread, and the input method manager is looked
        // up from the search input's context.
        InputMethodManager inputMethodManager = (InputMethodManager)this.activity.searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(this.activity.searchInput, 0);
        // The timer's only task: cancelling it lets the timer's thread end.
        this.activity.timer.cancel();
    }
}
