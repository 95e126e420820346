/*
 * Submits a refund for the intent's return_id. The refund method from the radio group, the amount,
 * the shipping fee and the note go to RefundApi.refund, implemented here by ReturnDetailModel. A
 * successful reply toasts, returns RESULT_OK and closes; a failed one shows its error and keeps
 * the entries for another try.
 */
package com.telnotix.hamster.returns.payback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.component.view.TelnoTixTopView;
import com.telnotix.hamster.activity.BaseActivity;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.returns.detail.ReturnDetailModel;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 *  售后退款：选择退款方式，填写退款金额、运费和备注
 */
public class PayBackActivity extends BaseActivity implements ApiResponseListener, View.OnClickListener {

	TelnoTixTopView topview;
	RadioGroup refundType;
	EditText refundAmount, shippingFee, actionNote;

	RefundApi refundModel;
	String returnId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_return_payback);
		returnId = getIntent().getStringExtra("return_id");
		topview = (TelnoTixTopView) findViewById(R.id.payback_topview);
		topview.setLeftBackImage(R.drawable.header_back_arrow, this);
		topview.setTitleType(TelnoTixTopView.TitleType.TEXT);
		topview.setTitleText(R.string.payback_title);
		refundType = (RadioGroup) findViewById(R.id.payback_type);
		refundAmount = (EditText) findViewById(R.id.payback_amount);
		shippingFee = (EditText) findViewById(R.id.payback_shipping_fee);
		actionNote = (EditText) findViewById(R.id.payback_note);
		findViewById(R.id.payback_submit).setOnClickListener(this);
		refundModel = new ReturnDetailModel(this);
		refundModel.attach(this);
	}

	@Override
	public void onClick(View v) {
		// Only the submit button and the top view's back arrow use this listener, so anything but
		// submit closes the screen.
		if (v.getId() != R.id.payback_submit) {
			finish();
		} else if (TextUtils.isEmpty(refundAmount.getText())) {
			// The amount is the one required field; without it this dialog shows and no request is
			// made.
			new MessageDialog(this, R.string.payback_amount_empty).show();
		} else {
			// Any other checked button, or none checked (-1), sends "original".
			String type = refundType.getCheckedRadioButtonId() == R.id.payback_type_balance ? "balance" : "original";
			// Fee and note are sent untrimmed and may be empty; the amount goes exactly as typed.
			refundModel.refund(returnId, type, refundAmount.getText().toString(), shippingFee.getText().toString(), actionNote.getText().toString());
		}
	}

	@Override
	public void notifyListeners(String url, String response, ApiResult status) {
		if (url == "admin/order/return/operate/refund") {
			if (status.getSucceed() == 1) {
				showToast(getString(R.string.payback_succeed));
				setResult(RESULT_OK);
				finish();
			} else {
				new MessageDialog(this, status.getErrorDesc()).show();
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Released before the activity is destroyed, pairing with the attach in onCreate.
		refundModel.release();
		super.onDestroy();
	}
}
