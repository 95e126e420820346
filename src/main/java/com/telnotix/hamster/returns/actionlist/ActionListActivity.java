/*
 * Shows the action log of one return order. It loads the return detail for the intent's return_id
 * through ReturnDetailModel, copies the detail's actions into the list the adapter already wraps,
 * then switches between the list and the empty placeholder.
 */
package com.telnotix.hamster.returns.actionlist;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.hamster.activity.BaseActivity;
import com.telnotix.hamster.adapter.ActionLogAdapter;
import com.telnotix.hamster.model.ACTION;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.returns.detail.ReturnDetailApi;
import com.telnotix.hamster.returns.detail.ReturnDetailModel;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

/**
 *  售后退货操作记录：取退货单详情里的操作记录
 */
public class ActionListActivity extends BaseActivity implements ApiResponseListener, View.OnClickListener {

	/**
	 * This instance is handed to the adapter, so it is only cleared and refilled, never replaced.
	 */
	ArrayList<ACTION> actions = new ArrayList<ACTION>();
	ActionLogAdapter adapter;
	ReturnDetailApi detailModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_action_log);
		((TextView) findViewById(R.id.top_view_text)).setText(R.string.return_action_list);
		findViewById(R.id.top_view_back).setOnClickListener(this);
		adapter = new ActionLogAdapter(this, actions);
		((ListView) findViewById(R.id.listView)).setAdapter(adapter);
		// Called before the load starts, so the empty placeholder shows until actions arrive.
		showActions();
		detailModel = new ReturnDetailModel(this);
		detailModel.attach(this);
		detailModel.loadDetail(getIntent().getStringExtra("return_id"));
	}

	private void showActions() {
		// Exactly one of the two containers is visible: the list when there is at least one
		// action, the placeholder otherwise.
		findViewById(R.id.fl_notnull).setVisibility(actions.size() > 0 ? View.VISIBLE : View.GONE);
		findViewById(R.id.fl_null).setVisibility(actions.size() > 0 ? View.GONE : View.VISIBLE);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	public void notifyListeners(String url, String response, ApiResult status) {
		if (url == "admin/order/return/detail") {
			if (status.getSucceed() == 1) {
				actions.clear();
				actions.addAll(detailModel.getDetail().getActions());
				showActions();
			} else {
				// On failure the previous actions stay on screen behind the error dialog.
				new MessageDialog(this, status.getErrorDesc()).show();
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Released before the activity is destroyed, pairing with the attach in onCreate.
		detailModel.release();
		super.onDestroy();
	}
}
