/*
 * Clear button for the lock screen: it removes all values through the activity's preferences
 * editor, commits them, posts a LOCKCLEAR EventMessage on the default EventBus, sets lockCleared
 * and finishes the activity.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.util.event.EventMessage;

import de.greenrobot.event.EventBus;

class LockClearListener implements View.OnClickListener {
    final LockActivity activity;

    LockClearListener(LockActivity activity) {
        this.activity = activity;
    }

    /**
     * 清除设置的图案密码
     */
    @Override
    public void onClick(View v) {
        activity.editor.clear();
        activity.editor.commit();

        EventBus.getDefault().post(new EventMessage("LOCKCLEAR"));

        activity.lockCleared = true;
        activity.finish();
    }
}
