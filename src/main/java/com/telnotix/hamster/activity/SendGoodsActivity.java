package com.telnotix.hamster.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.ShippingApi;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.SEND_DETAIL;
import com.telnotix.hamster.model.SHIPPING;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ships an order: the carrier (changed first when another one is picked), the waybill number and
 * the quantity sent of each goods line.
 */
public class SendGoodsActivity extends BaseActivity implements ApiResponseListener, View.OnClickListener {
	private String orderId;
	private ShippingApi shippingApi;
	private Spinner shippingView;
	private EditText invoiceView;
	private LinearLayout goodsContainer;
	private ArrayList<EditText> numberViews = new ArrayList<EditText>();
	private String shippingId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_send_goods);
		orderId = getIntent().getStringExtra("order_id");
		((TextView) findViewById(R.id.top_view_text)).setText(R.string.order_send_goods);
		findViewById(R.id.top_view_back).setOnClickListener(this);
		findViewById(R.id.send_submit).setOnClickListener(this);
		shippingView = (Spinner) findViewById(R.id.send_shipping);
		invoiceView = (EditText) findViewById(R.id.send_invoice_no);
		goodsContainer = (LinearLayout) findViewById(R.id.send_goods_container);
		shippingApi = new ShippingApi(this);
		shippingApi.attach(this);
		shippingApi.loadShippingDetail(orderId);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.top_view_back) {
			finish();
		} else if (shippingApi.shippings.size() > 0 && !shippingApi.shippings.get(shippingView.getSelectedItemPosition()).getShipping_id().equals(shippingId)) {
			shippingApi.setShipping(orderId, shippingApi.shippings.get(shippingView.getSelectedItemPosition()).getShipping_id());
		} else {
			deliver();
		}
	}

	private void deliver() {
		JSONObject sendNumber = new JSONObject();
		try {
			for (int i = 0; i < numberViews.size(); i++) {
				sendNumber.put(shippingApi.sendDetail.getGoods().get(i).getRec_id(), numberViews.get(i).getText().toString().trim());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		shippingApi.deliverOrder(orderId, invoiceView.getText().toString().trim(), sendNumber);
	}

	private void showDetail(SEND_DETAIL detail) {
		shippingId = detail.getShipping_id();
		invoiceView.setText(detail.getInvoice_no());
		goodsContainer.removeAllViews();
		numberViews.clear();
		for (int i = 0; i < detail.getGoods().size(); i++) {
			View row = LayoutInflater.from(this).inflate(R.layout.order_item_send, goodsContainer, false);
			((TextView) row.findViewById(R.id.send_goods_name)).setText(detail.getGoods().get(i).getGoods_name());
			EditText number = (EditText) row.findViewById(R.id.send_goods_number);
			number.setText(String.valueOf(detail.getGoods().get(i).getGoods_number()));
			numberViews.add(number);
			goodsContainer.addView(row);
		}
	}

	@Override
	public void notifyListeners(String url, String json, ApiResult result) {
		if (result.getSucceed() != 1) {
			new MessageDialog(this, result.getErrorDesc()).show();
		} else if ("admin/order/operate/shipping/detail".equals(url)) {
			showDetail(shippingApi.sendDetail);
			shippingApi.loadShippingList(orderId);
		} else if ("admin/order/shipping/list".equals(url)) {
			ArrayList<String> names = new ArrayList<String>();
			int selected = 0;
			for (SHIPPING s : shippingApi.shippings) {
				if (s.getShipping_id().equals(shippingId)) selected = names.size();
				names.add(s.getShipping_name());
			}
			shippingView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, names));
			shippingView.setSelection(selected);
		} else if ("admin/order/operate/shipping".equals(url)) {
			shippingId = shippingApi.shippings.get(shippingView.getSelectedItemPosition()).getShipping_id();
			deliver();
		} else if ("admin/order/operate/delivery".equals(url)) {
			setResult(RESULT_OK);
			finish();
		}
	}
}
