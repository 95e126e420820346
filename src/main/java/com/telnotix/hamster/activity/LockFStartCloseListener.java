/*
 * Close button that finishes LockFStartActivity without saving anything or opening another screen.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class LockFStartCloseListener implements View.OnClickListener {
    final LockFStartActivity activity;

    LockFStartCloseListener(LockFStartActivity activity) {
        this.activity = activity;
    }

    /**
     * 关闭
     */
    @Override
    public void onClick(View v) {
        activity.finish();

    }
}
