/*
 * Loads feedback threads through FeedbackTask, whose feedbacks list the adapter shows directly, so
 * a successful reply only needs a notify. The first load runs behind the task's loading dialog.
 * Pull-to-refresh reloads from the start, and pull-up asks for the next page. Load-more stays off
 * until a reply's pagination reports more == 1, and it is set again after every list reply.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.FeedbackTask;
import com.telnotix.component.view.LoadingDialog;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.component.view.XListView;
import com.telnotix.hamster.adapter.FeedbackAdapter;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.Feedback;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * 客户中心: the feedback threads of the shop's customers, ten a page; a tap opens the thread.
 */
public class CustomerCenterActivity extends BaseActivity implements ApiResponseListener, XListView.XListViewListener,
		View.OnClickListener, AdapterView.OnItemClickListener {

	LoadingDialog progressDialog;
	private FeedbackTask feedbackTask;
	private FeedbackAdapter adapter;
	private XListView listView;
	/** Threads about any object (goods, order, shop). */
	private String objectType = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_customer_center);
		feedbackTask = new FeedbackTask(this);
		feedbackTask.attach(this);
		initViews();
		// Tapping the spinner hides it; the list still fills when the reply comes.
		progressDialog = feedbackTask.loadingDialog;
		progressDialog.getWindow().getDecorView().setOnClickListener(new CustomerCenterLoadingDismissListener(this));
		progressDialog.show();
		feedbackTask.loadFeedbacks(objectType);
	}

	@Override
	public void initViews() {
		((TextView) findViewById(R.id.top_view_text)).setText(R.string.customer_center);
		findViewById(R.id.top_view_back).setOnClickListener(this);
		listView = (XListView) findViewById(R.id.xlv_feedback);
		// No paging until the first reply says more pages exist.
		listView.setPullLoadEnable(false);
		// Id 0 comes back in onRefresh and onLoadMore, which ignore it.
		listView.setXListViewListener(this, 0);
		adapter = new FeedbackAdapter(this, feedbackTask.feedbacks);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list's header row comes first.
		Feedback feedback = feedbackTask.feedbacks.get(position - 1);
		// The thread screen gets the feedback id and the customer's user name.
		startActivity(new Intent(this, FeedbackMessagesActivity.class).putExtra("feedback_id", feedback.getId())
				.putExtra("user_name", feedback.getUser_name()));
	}

	@Override
	public void onRefresh(int id) {
		// Refresh reloads with the same objectType as the first load.
		feedbackTask.loadFeedbacks(objectType);
	}

	@Override
	public void onLoadMore(int id) {
		feedbackTask.loadMoreFeedbacks(objectType);
	}

	@Override
	public void notifyListeners(String url, String json, ApiResult result) {
		if (url == "admin/feedback/list") {
			// Both spinners are stopped, whichever pull started the request, and even on failure.
			listView.stopRefresh();
			listView.stopLoadMore();
			if (result.getSucceed() == 1) {
				adapter.notifyDataSetChanged();
				// A missing pagination disables load-more.
				listView.setPullLoadEnable(feedbackTask.pagination != null && feedbackTask.pagination.getMore() == 1);
			} else {
				new MessageDialog(this, result.getErrorDesc()).show();
			}
		}
	}
}
