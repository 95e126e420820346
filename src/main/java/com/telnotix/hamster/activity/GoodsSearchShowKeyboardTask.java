package com.telnotix.hamster.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * Runs on the timer's thread, not the UI thread, and asks to show the keyboard for searchInput.
 * Being the timer's only task, it then cancels the timer so that its thread ends.
 */
class GoodsSearchShowKeyboardTask extends TimerTask {
    final GoodsSearchActivity activity;

    GoodsSearchShowKeyboardTask(GoodsSearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager inputManager = (InputMethodManager) activity.searchInput.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Flags 0 request the keyboard with no extra options.
        inputManager.showSoftInput(activity.searchInput, 0);
        activity.timer.cancel();
    }
}
