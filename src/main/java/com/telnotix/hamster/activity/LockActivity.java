/*
 * Gesture-lock screen. It compares the drawn pattern with the one stored in the lock preferences.
 * A match finishes the screen. A miss shows the wrong state, blocks input and starts
 * LockDelayThread, which works with the LockHandler created in onCreate. lockOnReturn is the
 * static check that other screens call to put this screen up.
 */
package com.telnotix.hamster.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.telnotix.component.view.LockPatternView;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * 手势密码解锁. Sits on top of the main screen at start and on return from the background; the right
 * pattern closes it.
 */
public class LockActivity extends BaseActivity implements LockPatternView.OnPatternListener {
	/** The lock's own preferences file (lockState, isProtect, pattern), apart from "userInfo". */
	public static final String PREFS = "lock";

	SharedPreferences.Editor editor;
	boolean lockCleared;
	LockPatternView lockPatternView;
	private SharedPreferences lockPrefs;
	private TextView tipText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_lock);
		// The handler must exist before any wrong pattern starts the delay thread.
		handler = new LockHandler(this);
		lockPrefs = getSharedPreferences(PREFS, MODE_PRIVATE);
		// The editor is kept open on the lock preferences for the handlers that write them through
		// this activity.
		editor = lockPrefs.edit();
		tipText = (TextView) findViewById(R.id.tv_lock_tip);
		lockPatternView = (LockPatternView) findViewById(R.id.lock_pattern);
		lockPatternView.setOnPatternListener(this);
		findViewById(R.id.tv_lock_clear).setOnClickListener(new LockClearListener(this));
	}

	@Override
	public void onPatternDetected(String pattern) {
		if (pattern.equals(lockPrefs.getString("pattern", ""))) {
			finish();
		} else {
			tipText.setText(R.string.lock_wrong);
			lockPatternView.setDisplayWrong();
			// Input stays blocked while the delay thread runs, so several wrong tries cannot be
			// drawn in quick succession.
			lockPatternView.disableInput();
			new LockDelayThread(this).start();
		}
	}

	@Override
	public void onBackPressed() {
		// The lock cannot be stepped over: back leaves the app instead.
		moveTaskToBack(true);
	}

	/** On return from the background: asks for the pattern when the lock is on and protects returns. */
	public static void lockOnReturn(Activity activity) {
		SharedPreferences lockPrefs = activity.getSharedPreferences(PREFS, MODE_PRIVATE);
		// Example: with the lock on, isProtect unset (which defaults to true) and a stored sid,
		// the lock opens. With no sid, nobody is signed in and nothing happens. The instanceof
		// test keeps the lock screen from stacking on itself.
		if (!(activity instanceof LockActivity) && lockPrefs.getBoolean("lockState", false) && lockPrefs.getBoolean("isProtect", true)
				&& !TextUtils.isEmpty(activity.getSharedPreferences("userInfo", MODE_PRIVATE).getString("sid", ""))) {
			activity.startActivity(new Intent(activity, LockActivity.class));
		}
	}
}
