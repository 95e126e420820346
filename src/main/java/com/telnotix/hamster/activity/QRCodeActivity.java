/*
 * Shows the QR-code screen from layout act_qrcode, titling the top bar with the shop_zxing string
 * and closing through QRCodeCloseListener on the back icon.
 */
package com.telnotix.hamster.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

public class QRCodeActivity extends BaseActivity {

	private TextView titleView;
	private ImageView backView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_qrcode);
		initViews();
	}

	/**
	 * 初始化
	 */
	public void initViews(){
		titleView = (TextView) findViewById(R.id.top_view_text);
		titleView.setText(resources.getText(R.string.shop_zxing));
		backView = (ImageView) findViewById(R.id.top_view_back);
		// The listener is given this activity, so the back icon's click is handled outside this
		// class.
		backView.setOnClickListener(new QRCodeCloseListener(this));
	}
}
