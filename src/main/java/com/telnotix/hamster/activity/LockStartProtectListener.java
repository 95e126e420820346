/*
 * Saves the switch state under the isProtect key through the activity's editor and commits right
 * away, so the stored flag follows each toggle.
 */
package com.telnotix.hamster.activity;

import android.widget.CompoundButton;

class LockStartProtectListener implements CompoundButton.OnCheckedChangeListener {
    final LockStartActivity activity;

    LockStartProtectListener(LockStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.editor.putBoolean("isProtect", true);
        } else {
            activity.editor.putBoolean("isProtect", false);
        }
        activity.editor.commit();
    }
}
