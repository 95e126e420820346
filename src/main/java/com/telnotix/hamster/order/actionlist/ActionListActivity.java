/*
 * Shows an order's action log: onCreate asks OrderDetailRequest for the detail of the order_id
 * extra, and notifyListeners copies the actions of a successful reply into the list the adapter
 * shows. The screen then shows either the empty view or the list, depending on whether any action
 * came back; a failed reply shows the error in a dialog.
 */
package com.telnotix.hamster.order.actionlist;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.OrderDetailRequest;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.hamster.activity.BaseActivity;
import com.telnotix.hamster.adapter.ActionLogAdapter;
import com.telnotix.hamster.model.ACTION;
import com.telnotix.hamster.model.ApiResult;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

/**
 * The actions taken on one order, loaded from its detail.
 */
public class ActionListActivity extends BaseActivity implements ApiResponseListener, View.OnClickListener {
	private OrderDetailRequest detailRequest;
	/**
	 * The adapter holds this same list, so it is cleared and refilled in place rather than
	 * replaced.
	 */
	private ArrayList<ACTION> actions = new ArrayList<ACTION>();
	private ActionLogAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_action_log);
		((TextView) findViewById(R.id.top_view_text)).setText(R.string.order_action_list);
		findViewById(R.id.top_view_back).setOnClickListener(this);
		adapter = new ActionLogAdapter(this, actions);
		((ListView) findViewById(R.id.listView)).setAdapter(adapter);
		detailRequest = new OrderDetailRequest(this);
		// Attaching before loadDetail puts this screen in place as listener before the request is
		// sent.
		detailRequest.attach(this);
		detailRequest.loadDetail(getIntent().getStringExtra("order_id"));
	}

	@Override
	public void onClick(View v) {
		// Only the back button has this listener, so any click leaves the screen.
		finish();
	}

	@Override
	public void notifyListeners(String url, String json, ApiResult result) {
		// Replies for other URLs are ignored.
		if ("admin/orders/detail".equals(url)) {
			if (result.getSucceed() == 1) {
				actions.clear();
				actions.addAll(detailRequest.getOrderDetail().getActions());
				adapter.notifyDataSetChanged();
				findViewById(R.id.fl_null).setVisibility(actions.isEmpty() ? View.VISIBLE : View.GONE);
				findViewById(R.id.fl_notnull).setVisibility(actions.isEmpty() ? View.GONE : View.VISIBLE);
			} else {
				new MessageDialog(this, result.getErrorDesc()).show();
			}
		}
	}
}
