/*
 * Loads the order's detail to fill in its number, goods amount and shipping fee, then sends the
 * edited amounts on submit and finishes with RESULT_OK once the change succeeds. Both calls go
 * through one OrderDetailRequest used as a ChangePriceCallback, and notifyListeners tells the
 * replies apart by URL.
 */
package com.telnotix.hamster.order.changeprice;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.OrderDetailRequest;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.hamster.activity.BaseActivity;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.ORDER_DETAIL;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * Changes an order's goods amount and shipping fee, starting from the current ones.
 */
public class ChangePriceActivity extends BaseActivity implements ApiResponseListener, View.OnClickListener {
	/**
	 * Typed by the interface, so this screen reaches only the detail and change-price calls.
	 */
	private ChangePriceCallback callback;
	private String orderId;
	private EditText goodsAmountView;
	private EditText shippingFeeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_form);
		orderId = getIntent().getStringExtra("order_id");
		((TextView) findViewById(R.id.top_view_text)).setText(R.string.order_change_price);
		findViewById(R.id.top_view_back).setOnClickListener(this);
		findViewById(R.id.order_form_submit).setOnClickListener(this);
		goodsAmountView = (EditText) findViewById(R.id.order_form_input1);
		shippingFeeView = (EditText) findViewById(R.id.order_form_input2);
		goodsAmountView.setHint(R.string.order_goods_amount);
		shippingFeeView.setHint(R.string.order_shipping_fee);
		// Both inputs take decimal numbers; the text is sent as typed, only trimmed.
		goodsAmountView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		shippingFeeView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// The second input is made visible to hold the shipping fee.
		shippingFeeView.setVisibility(View.VISIBLE);
		callback = new OrderDetailRequest(this);
		callback.attach(this);
		callback.loadDetail(orderId);
	}

	@Override
	public void onClick(View v) {
		// Any click other than back is the submit button, which sends both amounts.
		if (v.getId() == R.id.top_view_back) finish();
		else callback.changePrice(orderId, goodsAmountView.getText().toString().trim(), shippingFeeView.getText().toString().trim());
	}

	@Override
	public void notifyListeners(String url, String json, ApiResult result) {
		// A failed detail reply is passed over, so the fields stay empty for typing.
		if ("admin/orders/detail".equals(url) && result.getSucceed() == 1) {
			ORDER_DETAIL detail = callback.getOrderDetail();
			((TextView) findViewById(R.id.order_form_info)).setText(detail.getOrder_sn());
			goodsAmountView.setText(detail.getGoods_amount());
			shippingFeeView.setText(detail.getShipping_fee());
		} else if ("admin/order/operate/money".equals(url)) {
			if (result.getSucceed() == 1) {
				setResult(RESULT_OK);
				finish();
			} else {
				// On failure the screen stays open with the typed amounts so they can be sent
				// again.
				new MessageDialog(this, result.getErrorDesc()).show();
			}
		}
	}
}
