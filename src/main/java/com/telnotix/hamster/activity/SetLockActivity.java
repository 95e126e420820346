/*
 * Sets the gesture lock. The first pattern drawn is kept in firstPattern, and the user is asked to
 * draw it again. A matching second pattern is stored under "pattern" with lockState true in
 * LockActivity.PREFS. A mismatch clears firstPattern, so the next pattern counts as a new first
 * attempt.
 */
package com.telnotix.hamster.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telnotix.component.view.LockPatternView;
import com.telnotix.component.view.MessageDialog;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * 设置手势密码: the pattern is drawn twice; when both agree it is saved and the lock is switched on.
 */
public class SetLockActivity extends BaseActivity implements LockPatternView.OnPatternListener, View.OnClickListener {
	private LockPatternView lockPatternView;
	private TextView tipText;
	private String firstPattern;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_set_lock);
		((TextView) findViewById(R.id.top_view_text)).setText(R.string.set_gestruelock);
		findViewById(R.id.top_view_back).setOnClickListener(this);
		tipText = (TextView) findViewById(R.id.tv_lock_tip);
		lockPatternView = (LockPatternView) findViewById(R.id.lock_pattern);
		lockPatternView.setOnPatternListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	public void onPatternDetected(String pattern) {
		// The drawing is cleared on every detection, so each attempt starts from a blank grid.
		lockPatternView.clearPattern();
		if (firstPattern == null) {
			firstPattern = pattern;
			tipText.setText(R.string.lock_draw_again);
		} else if (firstPattern.equals(pattern)) {
			// commit writes synchronously, so the pattern and lock flag are stored before the
			// screen finishes.
			getSharedPreferences(LockActivity.PREFS, MODE_PRIVATE).edit().putString("pattern", pattern)
					.putBoolean("lockState", true).commit();
			new MessageDialog(this, R.string.lock_saved).show();
			finish();
		} else {
			firstPattern = null;
			tipText.setText(R.string.lock_not_same);
		}
	}
}
