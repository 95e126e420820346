/*
 * Settings screen whose area row is filled from merchant info. onCreate asks RegionManager for it,
 * and the reply shows "city province". A tap on the row opens AddressActivity with the current
 * names and privilege. When AddressActivity returns RESULT_OK, the info is requested again so the
 * row refreshes. Sign out sends the session id, and its reply leads back to login.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.RegionManager;
import com.telnotix.component.request.UserInfoRequest;
import com.telnotix.hamster.model.ApiResult;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import org.json.JSONObject;

/**
 * 设置: the shop's area ("city province" from admin/merchant/info, changed in AddressActivity), gesture lock,
 * the shop's QR code, about, and sign out (shown only while signed in).
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener, ApiResponseListener {
	private TextView areaView;
	private RegionManager regionManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_setting);
		((TextView) findViewById(R.id.top_view_text)).setText(R.string.setting);
		findViewById(R.id.top_view_back).setOnClickListener(this);
		findViewById(R.id.tv_setting_lock).setOnClickListener(this);
		findViewById(R.id.tv_setting_qrcode).setOnClickListener(this);
		findViewById(R.id.tv_setting_about).setOnClickListener(this);
		areaView = (TextView) findViewById(R.id.tv_setting_area);
		areaView.setOnClickListener(this);
		regionManager = new RegionManager(this);
		regionManager.attach(this);
		regionManager.requestMerchantInfo();
		View signOutButton = findViewById(R.id.btn_sign_out);
		signOutButton.setOnClickListener(this);
		// sessionId comes from BaseActivity; an empty or null id hides sign out, as there is no
		// session to end.
		signOutButton.setVisibility(TextUtils.isEmpty(sessionId) ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.top_view_back:
				finish();
				break;
			case R.id.tv_setting_lock:
				// The first time goes through the intro; once a pattern is saved, to the lock settings.
				boolean hasPattern = !TextUtils.isEmpty(getSharedPreferences(LockActivity.PREFS, MODE_PRIVATE).getString("pattern", ""));
				startActivity(new Intent(this, hasPattern ? LockStartActivity.class : LockFStartActivity.class));
				break;
			case R.id.tv_setting_qrcode:
				startActivity(new Intent(this, QRCodeActivity.class));
				break;
			case R.id.tv_setting_area:
				JSONObject merchant = regionManager.merchant;
				// merchant is null until the info reply arrives, so a tap before then does
				// nothing; privilege defaults to 1 when the field is absent.
				if (merchant != null) startActivityForResult(new Intent(this, AddressActivity.class).putExtra("province", merchant.optString("province_name"))
						.putExtra("city", merchant.optString("city_name")).putExtra("privilege", merchant.optInt("privilege", 1)), 1);
				break;
			case R.id.tv_setting_about:
				startActivity(new Intent(this, APPInfoActivity.class));
				break;
			case R.id.btn_sign_out:
				// A new request is made per tap, and its reply comes back through notifyListeners
				// on this activity.
				UserInfoRequest request = new UserInfoRequest(this);
				request.attach(this);
				request.signOut(sessionId);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) regionManager.requestMerchantInfo(); // AddressActivity saved a new area
	}

	@Override
	public void notifyListeners(String url, String json, ApiResult result) {
		if (url == "admin/user/signout") {
			// The sign-out reply goes back to login without checking whether it succeeded.
			LoginActivity.backToLogin(this);
		} else if (url == "admin/merchant/info" && result.getSucceed() == 1) {
			areaView.setText(regionManager.merchant.optString("city_name") + " " + regionManager.merchant.optString("province_name"));
		}
	}
}
