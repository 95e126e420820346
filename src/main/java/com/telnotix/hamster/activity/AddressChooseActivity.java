/*
 * Lets the user drill down through region levels in a single list and returns the chosen ids and
 * names. onCreate requests the top level with level 0. Each successful response whose level
 * matches the local counter advances the counter, retitles the screen and refreshes the list. A
 * level that comes back empty ends the screen with RESULT_OK and the collected values. Responses
 * for any other level are ignored, and a failure at the current level shows a network error.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.RegionManager;
import com.telnotix.component.view.LoadingDialog;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.hamster.adapter.RegionAdapter;
import com.telnotix.hamster.model.ApiResult;
import com.ecmoban.android.shopkeeper.nenggeimall.R;
import com.umeng.message.PushAgent;

public class AddressChooseActivity extends BaseActivity implements ApiResponseListener {

	private ImageView backButton;
	TextView titleView;
	private TextView chosenTitleView;

	TextView chosenCountryView;
	TextView chosenProvinceView;
	TextView chosenCityView;
	TextView chosenCountyView;

	ListView listView;
	String title;
	LoadingDialog loadingDialog;
	private TextView cancelView;

	private RegionAdapter adapter;

	/**
	 * Counts the levels shown so far; it is compared with regionManager.currentLevel to drop stale
	 * responses, then raised by showNextLevel.
	 */
	int level = 0;

	RegionManager regionManager;

	/**
	 * The id and name fields start as empty strings, so any level never chosen is returned that
	 * way.
	 */
	String countryId = "";
	String provinceId = "";
	String cityId = "";
	String countyId = "";

	String countryName = "";
	String provinceName = "";
	String cityName = "";
	String countyName = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.address_b);
		PushAgent.getInstance(this).onAppStart();
		loadingDialog = LoadingDialog.create(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setOnKeyListener(new AddressKeyListener(this));

		backButton = (ImageView) findViewById(R.id.address_title_back);
		titleView = (TextView) findViewById(R.id.address_title);
		cancelView = (TextView) findViewById(R.id.address_title_cancle);
		chosenTitleView = (TextView) findViewById(R.id.address_choosed_title);
		chosenCountryView = (TextView) findViewById(R.id.address_choosed_area);
		chosenProvinceView = (TextView) findViewById(R.id.address_choosed_area1);
		chosenCityView = (TextView) findViewById(R.id.address_choosed_area2);
		chosenCountyView = (TextView) findViewById(R.id.address_choosed_area3);

		listView = (ListView) findViewById(R.id.address_list);
		title = resources.getString(R.string.sk_customer_address_select_country);

		titleView.setText(title);

		chosenTitleView.setText(R.string.sk_customer_address_selected_area);

		chosenCountryView.setText("");

		regionManager = new RegionManager(this);
		regionManager.attach(this);
		regionManager.requestRegions("0", level);

		listView.setOnItemClickListener(new RegionItemClickListener(this));

		backButton.setOnClickListener(new AddressChooseBackListener(this));

		cancelView.setOnClickListener(new AddressChooseCancelListener(this));
	}

	public void showNextLevel() {

		String selectProvince = resources.getString(R.string.select_province);
		String cityText = resources.getString(R.string.select_city);
		String areaText = resources.getString(R.string.select_area);
		// An empty level means the previous pick was the last one, so the selection is returned as
		// eight string extras instead of showing another list.
		if (regionManager.regions.size() == 0) {
			Intent intent = new Intent();
			intent.putExtra("country_id", countryId);
			intent.putExtra("province_id", provinceId);
			intent.putExtra("city_id", cityId);
			intent.putExtra("county_id", countyId);

			intent.putExtra("country_name", countryName);
			intent.putExtra("province_name", provinceName);
			intent.putExtra("city_name", cityName);
			intent.putExtra("county_name", countyName);

			setResult(RESULT_OK, intent);
			this.finish();
		} else {

			// The title follows the new level. The first response moves 0 to 1 and keeps the
			// country title set in onCreate; levels 2, 3 and 4 ask for province, city and area.
			level++;
			if (level == 2) {
				titleView.setText(selectProvince);
			} else if (level == 3) {
				titleView.setText(cityText);
			} else if (level == 4) {
				titleView.setText(areaText);
			}

			// The adapter is built once, over the list object regionManager.regions holds at that
			// moment; later levels only notify it.
			if (adapter == null) {
				adapter = new RegionAdapter(this,regionManager.regions);
				listView.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}

		}

	}

	@Override
	public void finish() {
		super.finish();

		// Runs on every finish, including the one after a completed selection, so the push-up
		// animation is applied each time.
		overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	}

	@Override
	public void notifyListeners(String url, String json, ApiResult result) {
		if ("shop/region".equals(url)) {
			if (result.getSucceed() == 1) {
				// Dismissal and re-enabling happen only for the matching level, so a late reply
				// for an earlier level leaves the dialog and list as they are.
				if (level == regionManager.currentLevel) {
					showNextLevel();
					loadingDialog.dismiss();
					listView.setEnabled(true);
				}
			} else if (result.getSucceed() == 0){
				if (level == regionManager.currentLevel) {
					loadingDialog.dismiss();
					listView.setEnabled(true);
					new MessageDialog(this, resources.getString(R.string.error_network)).show();
				}
			}
		}
	}
}
