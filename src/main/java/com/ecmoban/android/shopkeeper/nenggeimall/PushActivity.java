/*
 * Opens the push messages screen: onCreate sets the act_push layout, then initViews fills the top
 * bar's title and makes its back image close the screen through PushBackListener.
 */
package com.ecmoban.android.shopkeeper.nenggeimall;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.hamster.activity.BaseActivity;

/**
 * The push messages screen: a top bar over PushMessageFragment (layout act_push).
 */
public class PushActivity extends BaseActivity {
	private TextView titleView;
	private ImageView backView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_push);
		// initViews must run after setContentView, because findViewById only finds views in the
		// layout already set; called earlier, the lookups return null.
		initViews();
	}

	public void initViews() {
		titleView = (TextView) findViewById(R.id.top_view_text);
		titleView.setText(resources.getText(R.string.push_title));
		backView = (ImageView) findViewById(R.id.top_view_back);
		backView.setOnClickListener(new PushBackListener(this));
	}
}
