/*
 * Fetches the consignees for the "order_id" extra into ConsigneeRequest.addresses, a list the
 * adapter reads directly, so the list reply only needs a notify. Picking an address, or returning
 * from the editor with request code 101, ends the screen with RESULT_OK. Any failed reply shows
 * its message and keeps the screen.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.ConsigneeRequest;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.hamster.adapter.CustomerAddressListAdapter;
import com.telnotix.hamster.model.ApiResult;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * The customer's saved addresses for one order: a tap makes that address the order's consignee,
 * the edit button opens the editor.
 */
public class CustomerAddressListActivity extends BaseActivity implements ApiResponseListener {
	String orderId;
	CustomerAddressListAdapter adapter;
	ConsigneeRequest addressManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_list_screen);
		orderId = getIntent().getStringExtra("order_id");
		((TextView) findViewById(R.id.top_view_text)).setText(R.string.order_address_list);
		findViewById(R.id.top_view_back).setOnClickListener(new CustomerAddressListCloseListener(this));
		addressManager = new ConsigneeRequest(this);
		addressManager.attach(this);
		// The adapter holds the request's own list, so fetched data appears without copying.
		adapter = new CustomerAddressListAdapter(this, addressManager.addresses);
		adapter.setListener(new CustomerAddressListItemActionListener(this));
		((ListView) findViewById(R.id.order_list)).setAdapter(adapter);
		addressManager.fetchConsignees(orderId);
	}

	@Override
	public void notifyListeners(String url, String json, ApiResult result) {
		// Failure is checked before the url, so an error from either call shows the dialog.
		if (result.getSucceed() != 1) {
			new MessageDialog(this, result.getErrorDesc()).show();
		} else if ("admin/order/consignee/list".equals(url)) {
			adapter.notifyDataSetChanged();
		} else if ("admin/order/operate/consignee".equals(url)) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The editor has already set the order's consignee.
		if (requestCode == 101 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}
}
