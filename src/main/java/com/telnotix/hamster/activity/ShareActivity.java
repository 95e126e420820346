/*
 * Shows the goods text and picture read from the intent in onCreate. The send button passes the
 * same three values to a ShareAction, and either button then closes the sheet.
 */
package com.telnotix.hamster.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.util.ImageDisplayHelper;
import com.ecmoban.android.shopkeeper.nenggeimall.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;

/**
 * Share sheet for one goods item: shows the text and picture, and sends the text, the goods page
 * link ("goodsurl") and the picture ("goodurl") through the share service.
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {
	String content, imageUrl, pageUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_share);
		content = getIntent().getStringExtra("mycontent");
		imageUrl = getIntent().getStringExtra("goodurl");
		pageUrl = getIntent().getStringExtra("goodsurl");
		((TextView) findViewById(R.id.tv_share_content)).setText(content);
		ImageDisplayHelper.getInstance().display((ImageView) findViewById(R.id.iv_share_img), imageUrl);
		findViewById(R.id.btn_share_send).setOnClickListener(this);
		findViewById(R.id.btn_share_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_share_send) {
			new ShareAction(this).withText(content).withTargetUrl(pageUrl).withMedia(new UMImage(this, imageUrl)).share();
		}
		// Both send and cancel reach this, so the sheet closes after sending as well as after
		// cancelling.
		finish();
		// No enter animation and the push_buttom_out exit animation replace the default transition
		// when the sheet closes.
		overridePendingTransition(0, R.anim.push_buttom_out);
	}
}
