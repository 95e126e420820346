/*
 * Loads one order through OrderDetailRequest and fills its text views from the reply in
 * showDetail. notifyListeners handles two replies: the detail, and a cancel, after which it posts
 * the event, sets RESULT_OK and reloads so the status shown is current. Tapping the consignee
 * opens the address list for request 101, and a successful return from it also reloads and passes
 * RESULT_OK on; tapping sub-orders opens them with the detail as JSON.
 */
package com.telnotix.hamster.order.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.OrderCancelRequest;
import com.telnotix.component.request.OrderDetailRequest;
import com.telnotix.component.view.ConfirmDialog;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.hamster.activity.BaseActivity;
import com.telnotix.hamster.activity.CustomerAddressListActivity;
import com.telnotix.hamster.activity.SubOrderActivity;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.ORDERS;
import com.telnotix.hamster.model.ORDER_DETAIL;
import com.telnotix.util.event.EventMessage;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import org.json.JSONException;

import de.greenrobot.event.EventBus;

/**
 * One order: number and status, consignee (tap to change), goods, order time, its operation log and
 * sub-orders, and the cancel button. A cancel posts "ORDERCANCEL" so open lists reload.
 */
public class OrderDetailActivity extends BaseActivity implements ApiResponseListener, View.OnClickListener {
	ConfirmDialog cancelDialog;
	OrderCancelRequest cancelOrderRequest;
	String orderId;
	String cancelNote = "";
	OrderDetailRequest orderDetailRequest;
	private TextView orderView;
	private TextView consigneeView;
	private TextView goodsView;
	private TextView timeView;
	private TextView subOrdersView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_order_detail);
		orderId = getIntent().getStringExtra("order_id");
		((TextView) findViewById(R.id.top_view_text)).setText(R.string.order_detail);
		findViewById(R.id.top_view_back).setOnClickListener(new OrderDetailBackClickListener(this));
		findViewById(R.id.detail_cancel).setOnClickListener(new CancelOrderClickListener(this));
		findViewById(R.id.detail_actions).setOnClickListener(new OrderActionsClickListener(this));
		orderView = (TextView) findViewById(R.id.detail_order);
		consigneeView = (TextView) findViewById(R.id.detail_consignee);
		goodsView = (TextView) findViewById(R.id.detail_goods);
		timeView = (TextView) findViewById(R.id.detail_time);
		subOrdersView = (TextView) findViewById(R.id.detail_suborders);
		consigneeView.setOnClickListener(this);
		subOrdersView.setOnClickListener(this);
		orderDetailRequest = new OrderDetailRequest(this);
		orderDetailRequest.attach(this);
		orderDetailRequest.loadDetail(orderId);
	}

	@Override
	public void onClick(View v) {
		// Taps before the detail has loaded do nothing, since both targets need it.
		if (orderDetailRequest.getOrderDetail() == null) return;
		// Only the consignee and sub-orders views use this listener, so anything other than the
		// consignee is the sub-orders view.
		if (v == consigneeView) {
			Intent intent = new Intent(this, CustomerAddressListActivity.class);
			intent.putExtra("order_id", orderId);
			// Request code 101 is matched in onActivityResult to reload after an address change.
			startActivityForResult(intent, 101);
		} else {
			Intent intent = new Intent(this, SubOrderActivity.class);
			// If toJson throws, the error is printed and the sub-order screen still opens, without
			// the data extra.
			try {
				intent.putExtra("data", orderDetailRequest.getOrderDetail().toJson().toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			intent.putExtra("id", orderId);
			startActivity(intent);
		}
	}

	private void showDetail(ORDER_DETAIL detail) {
		orderView.setText(detail.getOrder_sn() + "\n" + detail.getLabel_order_status() + "  " + detail.getFormatted_total_fee());
		consigneeView.setText(detail.getConsignee() + "  " + detail.getMobile() + "\n" + detail.getAddress());
		StringBuilder goods = new StringBuilder();
		// Each goods line reads as name, a multiplication sign and the quantity, so two of an item
		// named Tea give "Tea ×2"; the trailing newline is trimmed off after the loop.
		for (ORDERS.OrderGoods g : detail.getGoods_list()) goods.append(g.getGoods_name()).append(" \u00d7").append(g.getGoods_number()).append('\n');
		goodsView.setText(goods.toString().trim());
		timeView.setText(detail.getAdd_time());
		// The sub-orders entry shows only when the detail lists at least one sub-order.
		subOrdersView.setVisibility(detail.getSuborders().size() > 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void notifyListeners(String url, String json, ApiResult result) {
		if ("admin/orders/detail".equals(url)) {
			if (result.getSucceed() == 1) showDetail(orderDetailRequest.getOrderDetail());
			else new MessageDialog(this, result.getErrorDesc()).show();
		} else if ("admin/orders/cancel".equals(url)) {
			if (result.getSucceed() == 1) {
				EventBus.getDefault().post(new EventMessage("ORDERCANCEL"));
				// RESULT_OK tells the screen that opened this one that the order changed, even
				// though this one stays open.
				setResult(RESULT_OK);
				// Reloading redraws the screen with the order's new status.
				orderDetailRequest.loadDetail(orderId);
			} else {
				new MessageDialog(this, result.getErrorDesc()).show();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return for request 101 reloads; a cancelled pick changes nothing.
		if (requestCode == 101 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			orderDetailRequest.loadDetail(orderId);
		}
	}
}
