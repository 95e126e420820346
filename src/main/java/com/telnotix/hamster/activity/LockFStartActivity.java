/*
 * Shows a title, a back arrow and a button to start setting a gesture lock. Each click goes to a
 * separate listener class that is given this activity.
 */
package com.telnotix.hamster.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * 设置手势密码第一步
 * 
 */
public class LockFStartActivity extends BaseActivity {
	private TextView titleText;
	private Button setLockButton;
	private ImageView backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.first_set_lock);
		initViews();
	}

	/**
	 * 初始化实例
	 */
	public void initViews() {
		titleText = (TextView) findViewById(R.id.top_view_text);
		setLockButton = (Button) findViewById(R.id.btn_set_lock);
		// resources is inherited, and getText keeps any styling in the string resource.
		titleText.setText(resources.getText(R.string.set_gestruelock));
		backButton = (ImageView) findViewById(R.id.top_view_back);
		backButton.setOnClickListener(new LockFStartCloseListener(this));
		setLockButton.setOnClickListener(new LockFStartSetListener(this));
	}

}
