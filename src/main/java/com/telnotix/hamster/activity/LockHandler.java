/*
 * Handles messages for LockActivity. What 1, which LockDelayThread sends after its delay, clears
 * the drawn pattern and lets the user draw again; any other code is ignored.
 */
package com.telnotix.hamster.activity;

import android.os.Handler;
import android.os.Message;

class LockHandler extends Handler {
    final LockActivity activity;

    LockHandler(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // 清除图案，重新允许输入
                activity.lockPatternView.clearPattern();
                activity.lockPatternView.enableInput();
                break;
            default:
                break;
        }
    }
}
