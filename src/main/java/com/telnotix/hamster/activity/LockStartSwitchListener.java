/*
 * Turns the pattern lock on or off. It writes lockState through the activity's editor, switches
 * lockStateText to the label for the opposite action, shows or hides lockSettingView, and then
 * commits.
 */
package com.telnotix.hamster.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

class LockStartSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final LockStartActivity activity;

    LockStartSwitchListener(LockStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.editor.putBoolean("lockState", true);
            activity.lockStateText.setText(activity.resources.getString(R.string.set_to_off));
            activity.lockSettingView.setVisibility(View.VISIBLE);
        } else {
            activity.editor.putBoolean("lockState", false);
            activity.lockStateText.setText(activity.resources.getString(R.string.set_to_on));
            // INVISIBLE keeps the settings block's space in the layout, so the screen does not
            // reflow when the lock is turned off.
            activity.lockSettingView.setVisibility(View.INVISIBLE);
        }
        activity.editor.commit();

    }
}
