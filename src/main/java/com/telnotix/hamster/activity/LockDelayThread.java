/*
 * Background thread that waits 800 ms and then sends a message with what 1 to activity.handler;
 * LockHandler treats what 1 as "clear the pattern and re-enable input".
 */
package com.telnotix.hamster.activity;

import android.os.Message;

class LockDelayThread extends Thread {
    final LockActivity activity;

    LockDelayThread(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(800);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        Message msg = Message.obtain(activity.handler);
        msg.what = 1;
        activity.handler.sendMessage(msg);
    }
}
