/*
 * Lists the per-day sales rows held by a SalesStatsTask, with pull-to-refresh and load-more on an
 * XListView. The inline adapter reads task.salesDetails on every call, so it always matches
 * whatever the task has loaded. Every reply from the task stops both list spinners, turns
 * load-more back on only when the pagination says there is more, and redraws the rows.
 */
package com.telnotix.hamster.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ecmoban.android.shopkeeper.nenggeimall.R;
import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.SalesStatsTask;
import com.telnotix.component.view.XListView;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.SalesStatistic;

/**
 * Sales of each day of the period given by the "start_date" and "end_date" extras, twenty a page.
 */
public class SalesDetailActivity extends BaseActivity implements ApiResponseListener, XListView.XListViewListener {
	public SalesStatsTask task;
	private XListView listView;
	private String startDate, endDate;
	/**
	 * task is created in onCreate before initViews attaches this adapter, so the adapter's methods
	 * run only once task is set.
	 */
	private final BaseAdapter adapter = new BaseAdapter() {
		public int getCount() {
			return task.salesDetails.size();
		}

		public Object getItem(int position) {
			return task.salesDetails.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View view, ViewGroup parent) {
			// A recycled view is reused, and every text field is set again on each call.
			if (view == null)
				view = getLayoutInflater().inflate(R.layout.item_sales_detail, parent, false);
			SalesStatistic row = task.salesDetails.get(position);
			((TextView) view.findViewById(R.id.tv_sales_time)).setText(row.getFormattedTime() + " " + row.getWeek());
			((TextView) view.findViewById(R.id.tv_sales_amount)).setText(row.getAmount());
			((TextView) view.findViewById(R.id.tv_sales_orders)).setText(row.getOrders());
			((TextView) view.findViewById(R.id.tv_sales_visitors)).setText(row.getVisitors());
			return view;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_sales_detail);
		startDate = getIntent().getStringExtra("start_date");
		endDate = getIntent().getStringExtra("end_date");
		task = new SalesStatsTask(this);
		task.attach(this);
		initViews();
		// The first load starts after initViews so that listView exists by the time
		// notifyListeners runs.
		task.loadSalesDetails(session, startDate, endDate, "", true);
	}

	@Override
	public void initViews() {
		findViewById(R.id.top_view_back).setOnClickListener(new SalesDetailCloseListener(this));
		listView = (XListView) findViewById(R.id.xlv_sales_detail);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this, 0);
	}

	@Override
	public void onRefresh(int id) {
		task.loadSalesDetails(session, startDate, endDate, "", false);
	}

	@Override
	public void onLoadMore(int id) {
		task.loadMoreSalesDetails(session, startDate, endDate, "");
	}

	@Override
	public void notifyListeners(String url, String json, ApiResult result) {
		// This runs for every url, whether the request succeeded or failed.
		listView.stopRefresh();
		listView.stopLoadMore();
		// Only a getMore equal to 1 keeps load-more on, and null pagination turns it off.
		listView.setPullLoadEnable(task.pagination != null && task.pagination.getMore() == 1);
		adapter.notifyDataSetChanged();
	}
}
