/*
 * Close button that only finishes LockStartActivity and writes no settings.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class LockStartCloseListener implements View.OnClickListener {
    final LockStartActivity activity;

    LockStartCloseListener(LockStartActivity activity) {
        this.activity = activity;
    }

    /**
     * 关闭图案密码开启功能界面
     */
    @Override
    public void onClick(View v) {
        activity.finish();

    }
}
