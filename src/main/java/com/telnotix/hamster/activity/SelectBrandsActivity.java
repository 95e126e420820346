/*
 * Shows a swipeable list of brands decoded from the "brands" intent extra, a JSON object whose
 * "brands" array is turned into Brand models by Brand.fromJson. onCreate fills the brands list
 * before initViews builds BrandAdapter over it, so the adapter sees the parsed entries. Saving and
 * backing out from the top bar are handled by listeners that receive this activity, and the
 * hardware back key returns result code 99.
 */
package com.telnotix.hamster.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.component.view.ConfirmDialog;
import com.telnotix.component.view.SwipeListView;
import com.telnotix.hamster.adapter.BrandAdapter;
import com.telnotix.hamster.model.Brand;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectBrandsActivity extends BaseActivity {

	private TextView titleView;

	private ImageView backView;

	private Button saveButton;

	SwipeListView brandsList;

	ArrayList<Brand> brands = new ArrayList<Brand>();

	BrandAdapter brandsAdapter;

	private ConfirmDialog loadingDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_select_brands);
		String brandsJson = this.getIntent().getStringExtra("brands");

		// A missing or empty extra leaves brands empty. Malformed JSON only prints the stack
		// trace, so the screen still opens.
		if (!TextUtils.isEmpty(brandsJson)) {
			try {
			    JSONObject jsonObject = new JSONObject(brandsJson);
			    JSONArray jsonArray = jsonObject.optJSONArray("brands");
			    // The list is cleared before parsing, so if getJSONObject throws partway through,
			    // the brands already added are kept. For example, a three-element array whose
			    // third element is not an object yields two brands.
			    brands.clear();
			    if ((jsonArray != null) && (jsonArray.length() > 0)) {
					for (int i = 0; i < jsonArray.length(); i++) {
						brands.add(Brand.fromJson(jsonArray.getJSONObject(i)));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		initViews();
	}

	/**
	 * 初始化
	 */
	public void initViews(){

		titleView = (TextView) findViewById(R.id.top_view_text);
		titleView.setText(resources.getText(R.string.select_brand_list));
		backView = (ImageView) findViewById(R.id.top_view_back);
		brandsList = (SwipeListView) findViewById(R.id.slv_brands_list);
		saveButton = (Button) findViewById(R.id.btn_brands_save);

		backView.setOnClickListener(new SelectBrandsCancelListener(this));

		saveButton.setOnClickListener(new SelectBrandsConfirmListener(this));

		// The adapter is created only once, so a repeated initViews call reuses it and its data
		// and only rewires the listener.
		if (brandsAdapter == null) {
			// The list's right-view width is passed so the adapter can size each row's swipe area
			// to match the list.
			brandsAdapter = new BrandAdapter(SelectBrandsActivity.this,brands,brandsList.getRightViewWidth());
		}

		brandsAdapter.setListener(new BrandItemActionListener(this));

		brandsList.setAdapter(brandsAdapter);
		brandsList.rightShown = 0;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back always returns 99. Other keys, such as volume, get the default handling.
			setResult(99);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
