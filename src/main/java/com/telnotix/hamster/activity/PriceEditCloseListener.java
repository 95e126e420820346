/*
 * Finishes the price editor without reading or submitting any field, so unsaved edits are dropped.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class PriceEditCloseListener implements View.OnClickListener {

    final PriceEditActivity activity;

    PriceEditCloseListener(PriceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
