/*
 * Parses the "data" extra into an ORDER_DETAIL in onCreate and lists each sub-order as its order
 * number and formatted total. A row tap opens OrderDetailActivity for that sub-order's id. The
 * tapped position indexes straight into the same suborders list, since this list has no header
 * row.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotix.hamster.model.ORDERS;
import com.telnotix.hamster.model.ORDER_DETAIL;
import com.telnotix.hamster.model.OrderDetailData;
import com.telnotix.hamster.order.detail.OrderDetailActivity;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The sub-orders a split order was divided into (extra "data": the order's detail JSON); a tap
 * opens that sub-order's detail.
 */
public class SubOrderActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private ORDER_DETAIL detail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_list_screen);
		((TextView) findViewById(R.id.top_view_text)).setText(R.string.order_sub_orders);
		findViewById(R.id.top_view_back).setOnClickListener(this);
		ArrayList<String> rows = new ArrayList<String>();
		try {
			// If parsing throws JSONException, no rows are added, so the list is empty and
			// onItemClick is never reached.
			detail = ORDER_DETAIL.fromBean(OrderDetailData.fromJson(new JSONObject(getIntent().getStringExtra("data"))));
			for (ORDERS sub : detail.getSuborders()) rows.add(sub.getOrder_sn() + "  " + sub.getFormatted_total_fee());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ListView listView = (ListView) findViewById(R.id.order_list);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the back button uses this listener, so any click closes the screen.
		finish();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, OrderDetailActivity.class);
		intent.putExtra("order_id", detail.getSuborders().get(position).getId());
		startActivity(intent);
	}
}
