/*
 * Sends a close request with the typed reason through OrderDetailRequest, used as a
 * CloseOrderCallback, and finishes with RESULT_OK when the reply succeeds; a failure shows the
 * error and keeps the screen open. No detail is loaded, so the form starts empty.
 */
package com.telnotix.hamster.order.close;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.OrderDetailRequest;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.hamster.activity.BaseActivity;
import com.telnotix.hamster.model.ApiResult;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * Closes an order with the reason typed in.
 */
public class CloseOrderActivity extends BaseActivity implements ApiResponseListener, View.OnClickListener {
	private CloseOrderCallback callback;
	private String orderId;
	private EditText reasonView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_form);
		orderId = getIntent().getStringExtra("order_id");
		((TextView) findViewById(R.id.top_view_text)).setText(R.string.order_close);
		findViewById(R.id.top_view_back).setOnClickListener(this);
		findViewById(R.id.order_form_submit).setOnClickListener(this);
		reasonView = (EditText) findViewById(R.id.order_form_input1);
		reasonView.setHint(R.string.order_close_reason);
		callback = new OrderDetailRequest(this);
		callback.attach(this);
	}

	@Override
	public void onClick(View v) {
		// Any click other than back is the submit button; the reason is trimmed, so spaces alone
		// send an empty reason.
		if (v.getId() == R.id.top_view_back) finish();
		else callback.cancelOperate(orderId, reasonView.getText().toString().trim());
	}

	@Override
	public void notifyListeners(String url, String json, ApiResult result) {
		// Only the cancel reply is handled; other URLs reaching this listener are ignored.
		if ("admin/order/operate/cancel".equals(url)) {
			if (result.getSucceed() == 1) {
				setResult(RESULT_OK);
				finish();
			} else {
				new MessageDialog(this, result.getErrorDesc()).show();
			}
		}
	}
}
