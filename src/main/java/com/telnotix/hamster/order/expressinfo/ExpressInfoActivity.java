/*
 * Shows an order's carrier and waybill number read-only. It reuses the order form layout with its
 * input and submit hidden, asks ShippingApi for the shipping detail of the intent's order_id, and
 * fills the info text once the matching reply arrives.
 */
package com.telnotix.hamster.order.expressinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.ShippingApi;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.hamster.activity.BaseActivity;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.SEND_DETAIL;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * The order's shipping as its shipping detail holds it: carrier and waybill number.
 */
public class ExpressInfoActivity extends BaseActivity implements ApiResponseListener, View.OnClickListener {
	private ShippingApi shippingApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_form);
		((TextView) findViewById(R.id.top_view_text)).setText(R.string.order_express_info);
		findViewById(R.id.top_view_back).setOnClickListener(this);
		findViewById(R.id.order_form_input1).setVisibility(View.GONE);
		findViewById(R.id.order_form_submit).setVisibility(View.GONE);
		// The listener is attached before the load starts so that the reply reaches
		// notifyListeners.
		shippingApi = new ShippingApi(this);
		shippingApi.attach(this);
		shippingApi.loadShippingDetail(getIntent().getStringExtra("order_id"));
	}

	/**
	 * Only the back view gets this listener, so every click closes the screen.
	 */
	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	public void notifyListeners(String url, String json, ApiResult result) {
		if ("admin/order/operate/shipping/detail".equals(url)) {
			if (result.getSucceed() == 1) {
				// sendDetail is read from ShippingApi only after it reports success; the text
				// becomes the carrier name, a newline, then the localized label and the invoice
				// number.
				SEND_DETAIL detail = shippingApi.sendDetail;
				((TextView) findViewById(R.id.order_form_info)).setText(detail.getShipping_name() + "\n" + getString(R.string.order_invoice_no) + ": " + detail.getInvoice_no());
			} else {
				new MessageDialog(this, result.getErrorDesc()).show();
			}
		}
	}
}
