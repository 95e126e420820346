package com.telnotix.hamster.order.expressinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.OrderDetailRequest;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.hamster.activity.BaseActivity;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.ORDER_DETAIL;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * The order's shipping as its detail holds it: carrier, waybill number and shipping status.
 */
public class ExpressInfoActivity extends BaseActivity implements ApiResponseListener, View.OnClickListener {
	private OrderDetailRequest detailRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_form);
		((TextView) findViewById(R.id.top_view_text)).setText(R.string.order_express_info);
		findViewById(R.id.top_view_back).setOnClickListener(this);
		findViewById(R.id.order_form_input1).setVisibility(View.GONE);
		findViewById(R.id.order_form_submit).setVisibility(View.GONE);
		detailRequest = new OrderDetailRequest(this);
		detailRequest.attach(this);
		detailRequest.loadDetail(getIntent().getStringExtra("order_id"));
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	public void notifyListeners(String url, String json, ApiResult result) {
		if ("admin/orders/detail".equals(url)) {
			if (result.getSucceed() == 1) {
				ORDER_DETAIL d = detailRequest.getOrderDetail();
				((TextView) findViewById(R.id.order_form_info)).setText(d.getOrder_sn() + "\n" + d.getShipping_name() + "\n"
						+ getString(R.string.order_invoice_no) + ": " + d.getInvoice_no() + "\n" + d.getLabel_shipping_status());
			} else {
				new MessageDialog(this, result.getErrorDesc()).show();
			}
		}
	}
}
