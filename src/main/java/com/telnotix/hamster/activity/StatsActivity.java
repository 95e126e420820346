/*
 * Shows sales, order and visitor figures for the date range held in the two date text views, which
 * double as the range's state. load sends three SalesStatsTask requests without waiting between
 * them, and each reply fills only its own views. Date changes come back as EventBus messages from
 * DateActivity, not as activity results, so the activity registers in onCreate and unregisters in
 * onDestroy.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ecmoban.android.shopkeeper.nenggeimall.R;
import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.SalesStatsTask;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.util.DateUtils;
import com.telnotix.util.event.EventMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import de.greenrobot.event.EventBus;

/**
 * Sales, orders and visitors of a period (the last seven days at first); the dates come from
 * DateActivity (codes 110 and 111).
 */
public class StatsActivity extends BaseActivity implements ApiResponseListener, View.OnClickListener {
	public SalesStatsTask task;
	private TextView startView, endView, amountView, ordersView, paidView, visitorsView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_stats);
		initViews();
		// Must be matched by the unregister in onDestroy, or the bus would keep delivering date
		// events to a closed screen.
		EventBus.getDefault().register(this);
		task = new SalesStatsTask(this);
		task.attach(this);
		load();
	}

	@Override
	public void initViews() {
		startView = (TextView) findViewById(R.id.tv_start_time);
		endView = (TextView) findViewById(R.id.tv_end_time);
		amountView = (TextView) findViewById(R.id.tv_stats_amount);
		ordersView = (TextView) findViewById(R.id.tv_stats_orders);
		paidView = (TextView) findViewById(R.id.tv_stats_paid);
		visitorsView = (TextView) findViewById(R.id.tv_stats_visitors);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		long now = System.currentTimeMillis();
		// Six days back plus today makes seven days: run on the 10th, start shows the 4th and end
		// the 10th. This yyyy-MM-dd text is what load and DateActivity read back.
		startView.setText(format.format(new Date(now - 6 * 86400000L)));
		endView.setText(format.format(new Date(now)));
		for (int id : new int[] { R.id.top_view_back, R.id.tv_start_time, R.id.tv_end_time, R.id.btn_sales_detail })
			findViewById(id).setOnClickListener(this);
	}

	private void load() {
		String start = startView.getText().toString(), end = endView.getText().toString();
		task.loadSales(session, start, end, "");
		task.loadOrderStats(session, start, end, "");
		task.loadVisitorStats(session, start, end, "");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.top_view_back:
			finish();
			break;
		case R.id.tv_start_time:
		case R.id.tv_end_time:
			Intent date = new Intent(this, DateActivity.class);
			date.putExtra("date", ((TextView) view).getText().toString());
			// 110 marks the start field and 111 the end field; onEvent uses the same code to know
			// which field to update.
			date.putExtra("code", view.getId() == R.id.tv_start_time ? 110 : 111);
			startActivity(date);
			break;
		case R.id.btn_sales_detail:
			Intent detail = new Intent(this, SalesDetailActivity.class);
			detail.putExtra("start_date", startView.getText().toString());
			detail.putExtra("end_date", endView.getText().toString());
			startActivity(detail);
			break;
		}
	}

	public void onEvent(EventMessage event) {
		// Events with other codes are ignored.
		if (event.getCode() != 110 && event.getCode() != 111)
			return;
		// Only the field matching the code takes the new value; the other is read from its view,
		// so the check sees the whole range that would result.
		String start = event.getCode() == 110 ? event.getContent() : startView.getText().toString();
		String end = event.getCode() == 111 ? event.getContent() : endView.getText().toString();
		// compareDate returning 1 is taken as start after end, so both fields keep the old range
		// and nothing reloads. Example: picking a start later than the shown end shows
		// wrong_sdate.
		if (DateUtils.compareDate(start, end) == 1) {
			new MessageDialog(this, event.getCode() == 110 ? R.string.wrong_sdate : R.string.wrong_edate).show();
			return;
		}
		startView.setText(start);
		endView.setText(end);
		load();
	}

	@Override
	public void notifyListeners(String url, String json, ApiResult result) {
		if (result.getSucceed() != 1) {
			new MessageDialog(this, result.getErrorDesc()).show();
		} else if (url == "admin/stats/sales") {
			amountView.setText(task.salesStats.amount);
		} else if (url == "admin/stats/orders") {
			ordersView.setText(task.orderStats.orders);
			paidView.setText(task.orderStats.paidOrders);
		} else if (url == "admin/stats/visitor") {
			visitorsView.setText(task.visitorStats.visitors);
		}
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
