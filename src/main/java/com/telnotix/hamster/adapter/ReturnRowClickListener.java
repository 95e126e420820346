/*
 * Holds a fixed row position. On click it passes the clicked view and that position to whatever
 * listener the adapter holds at that moment, and does nothing if none is set.
 */
package com.telnotix.hamster.adapter;

import android.view.View;

/**
 * Passes a click on a return row, or on its more button, to the adapter's listener with the row
 * position.
 */
class ReturnRowClickListener implements View.OnClickListener {
    final ReturnListAdapter adapter;
    final int position;

    ReturnRowClickListener(ReturnListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v, position);
        }
    }
}
