/*
 * Settings screen for the gesture lock. The two checkboxes start from lockState (default off) and
 * isProtect (default on) in the lock preferences. Their listeners, together with the close and
 * change-pattern listeners, work through the shared editor and the views kept on the activity.
 */
package com.telnotix.hamster.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * 手势密码设置: lock on/off, ask again on return from the background (isProtect), change the pattern.
 */
public class LockStartActivity extends BaseActivity {
	SharedPreferences.Editor editor;
	TextView lockStateText;
	View lockSettingView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_lock_start);
		SharedPreferences lockPrefs = getSharedPreferences(LockActivity.PREFS, MODE_PRIVATE);
		editor = lockPrefs.edit();
		((TextView) findViewById(R.id.top_view_text)).setText(R.string.setting_lock);
		findViewById(R.id.top_view_back).setOnClickListener(new LockStartCloseListener(this));
		lockStateText = (TextView) findViewById(R.id.tv_lock_state);
		lockSettingView = findViewById(R.id.ll_lock_setting);
		CheckBox stateBox = (CheckBox) findViewById(R.id.cb_lock_state);
		CheckBox protectBox = (CheckBox) findViewById(R.id.cb_lock_protect);
		stateBox.setChecked(lockPrefs.getBoolean("lockState", false));
		protectBox.setChecked(lockPrefs.getBoolean("isProtect", true));
		LockStartSwitchListener switchListener = new LockStartSwitchListener(this);
		// The listener is called once by hand to apply the stored state to the views, because
		// setChecked above ran before any listener was attached.
		switchListener.onCheckedChanged(stateBox, stateBox.isChecked());
		stateBox.setOnCheckedChangeListener(switchListener);
		protectBox.setOnCheckedChangeListener(new LockStartProtectListener(this));
		findViewById(R.id.tv_lock_change).setOnClickListener(new LockStartSetPatternListener(this));
	}
}
