/*
 * Opens SetLockActivity from LockStartActivity. Unlike the first-start screen's handler, it leaves
 * the current activity open, so pressing back returns here.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

class LockStartSetPatternListener implements View.OnClickListener {
    final LockStartActivity activity;

    LockStartSetPatternListener(LockStartActivity activity) {
        this.activity = activity;
    }

    /**
     * 跳去设置图案密码页面
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                SetLockActivity.class);
        activity.startActivity(intent);
    }
}
