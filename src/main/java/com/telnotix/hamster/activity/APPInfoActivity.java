/*
 * Shows an about screen: the title joins the "about" and app-name strings, and the version line
 * shows the app name followed by the installed package's version name and, on the next line, its
 * version code. The back image gets a listener built around this activity.
 */
package com.telnotix.hamster.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

public class APPInfoActivity extends BaseActivity {
	private ImageView backButton;
	private TextView titleView, versionView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_appinfo);
		initViews();
	}

	public void initViews() {
		titleView = (TextView) findViewById(R.id.top_view_text);
		versionView = (TextView) findViewById(R.id.tv_version);

		titleView.setText(resources.getText(R.string.about).toString() + resources.getText(R.string.app_name).toString());

		PackageInfo packInfo = null;
		PackageManager packageManager = this.getPackageManager();
		try {
			// Flag 0 asks only for the basic package fields, and versionName and versionCode are
			// among them.
			packInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		versionView.setText(resources.getText(R.string.app_name).toString() + packInfo.versionName+"\n"+packInfo.versionCode);

		backButton = (ImageView) findViewById(R.id.top_view_back);

		backButton.setOnClickListener(new AppInfoBackListener(this));
	}

}
