/*
 * Close button that only finishes MyCaptureActivity, which returns to the screen that started it.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class MyCaptureCloseListener implements View.OnClickListener {
    final MyCaptureActivity activity;

    MyCaptureCloseListener(MyCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
