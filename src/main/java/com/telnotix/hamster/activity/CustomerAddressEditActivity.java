package com.telnotix.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.ConsigneeRequest;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.hamster.model.ADDRESS;
import com.telnotix.hamster.model.ApiResult;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits a consignee address (name, mobile, region, street) and sets it on the order as a new
 * address (id 0, so every field is sent).
 */
public class CustomerAddressEditActivity extends BaseActivity implements ApiResponseListener {
	@BindView(R.id.et_consignee)
	EditText consigneeView;
	@BindView(R.id.et_mobile)
	EditText mobileView;
	@BindView(R.id.tv_region)
	TextView regionView;
	@BindView(R.id.et_address)
	EditText addressView;

	private String orderId;
	private String countryId = "", provinceId = "", cityId = "", districtId = "";
	private ConsigneeRequest consigneeRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_customer_address_edit);
		ButterKnife.bind(this);
		((TextView) findViewById(R.id.top_view_text)).setText(R.string.order_address_edit);
		findViewById(R.id.top_view_back).setOnClickListener(new CustomerAddressEditCloseListener(this));
		orderId = getIntent().getStringExtra("order_id");
		ADDRESS address = (ADDRESS) getIntent().getSerializableExtra("address");
		if (address != null) {
			consigneeView.setText(address.getConsignee());
			mobileView.setText(address.getMobile());
			addressView.setText(address.getAddress());
			regionView.setText(address.getRegionText());
			countryId = address.getCountry();
			provinceId = address.getProvince();
			cityId = address.getCity();
			districtId = address.getDistrict();
		}
		consigneeRequest = new ConsigneeRequest(this);
		consigneeRequest.attach(this);
	}

	@OnClick({R.id.tv_region, R.id.btn_save_address})
	void onClick(View view) {
		if (view.getId() == R.id.tv_region) {
			startActivityForResult(new Intent(this, AddressChooseActivity.class), 1);
			return;
		}
		JSONObject jo = new JSONObject();
		try {
			jo.put("id", 0);
			jo.put("consignee", consigneeView.getText().toString().trim());
			jo.put("mobile", mobileView.getText().toString().trim());
			jo.put("country", countryId);
			jo.put("province", provinceId);
			jo.put("city", cityId);
			jo.put("district", districtId);
			jo.put("address", addressView.getText().toString().trim());
			consigneeRequest.updateConsignee(orderId, ADDRESS.fromJson(jo));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			countryId = data.getStringExtra("country_id");
			provinceId = data.getStringExtra("province_id");
			cityId = data.getStringExtra("city_id");
			districtId = data.getStringExtra("county_id");
			regionView.setText(data.getStringExtra("province_name") + " " + data.getStringExtra("city_name") + " " + data.getStringExtra("county_name"));
		}
	}

	@Override
	public void notifyListeners(String url, String json, ApiResult result) {
		if ("admin/order/operate/consignee".equals(url)) {
			if (result.getSucceed() == 1) {
				setResult(RESULT_OK);
				finish();
			} else {
				new MessageDialog(this, result.getErrorDesc()).show();
			}
		}
	}
}
