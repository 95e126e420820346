/*
 * Closes the sales detail screen when its close control is tapped, by finishing the activity
 * without setting a result.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class SalesDetailCloseListener implements View.OnClickListener {
    final SalesDetailActivity activity;

    SalesDetailCloseListener(SalesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
