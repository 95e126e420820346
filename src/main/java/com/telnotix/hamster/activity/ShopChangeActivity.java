/*
 * Lists saved shop logins from DatabaseHelper, reloading them in onResume so a shop added in
 * AddShopActivity shows up on return. A tap signs in with that shop's name, password and API
 * through LoginActivity.signIn, which reports back here. Success opens MainActivity as a new task;
 * failure restores the stored shopapi and shows the error.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.consts.DatabaseHelper;
import com.telnotix.hamster.adapter.ShopListAdapter;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.LoginInfo;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * The saved shops (SQLite). A tap signs in to that shop and opens its main screen; from the home
 * page (fromInner) the shop signed in now is marked.
 */
public class ShopChangeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		ApiResponseListener {
	private DatabaseHelper dbHelper;
	private ShopListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_shop_change);
		((TextView) findViewById(R.id.top_view_text)).setText(R.string.shop_list);
		findViewById(R.id.top_view_back).setOnClickListener(this);
		findViewById(R.id.btn_add_shop).setOnClickListener(this);
		dbHelper = new DatabaseHelper(this);
		// Only when opened with fromInner is the current shopApi passed to the adapter; otherwise
		// it gets an empty value.
		adapter = new ShopListAdapter(this, getIntent().getBooleanExtra("fromInner", false) ? shopApi : "");
		ListView listView = (ListView) findViewById(R.id.lv_shop);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		adapter.setShops(dbHelper.queryAll(dbHelper.getReadableDatabase()));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_add_shop) {
			startActivity(new Intent(this, AddShopActivity.class));
		} else {
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LoginInfo info = adapter.getItem(position);
		// The activity is passed twice, as the context and as the listener that receives the
		// signin reply.
		LoginActivity.signIn(this, this, info.getName(), info.getPassword(), info.getApi());
	}

	@Override
	public void notifyListeners(String url, String json, ApiResult result) {
		if (url == "admin/user/signin") {
			if (result.getSucceed() == 1) {
				// NEW_TASK with CLEAR_TASK removes every earlier screen, so back from MainActivity
				// does not return to the shop list.
				startActivity(new Intent(this, MainActivity.class)
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
				finish();
			} else {
				// The shop signed in before stays the one requests go to.
				preferences.edit().putString("shopapi", shopApi).commit();
				new MessageDialog(this, result.getErrorDesc()).show();
			}
		}
	}
}
