/*
 * Screen for the next step on one return: it reads return_id from the launching intent, asks its
 * presenter to load the detail, and then sets the title and button text from the return status.
 * The button sends either a deliver or a finish request with the remark text. Success reports
 * RESULT_OK and closes the screen; failure only shows a toast.
 */
package com.telnotix.hamster.returns.finished;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.component.view.TelnoTixTopView;
import com.telnotix.hamster.activity.BaseActivity;
import com.telnotix.hamster.model.RETURN_DETAIL;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

public class ConfirmComplateActivity extends BaseActivity implements View.OnClickListener, ConfirmCompleteView {

	@BindView(R.id.confirm_return_aciton_topview)
	TelnoTixTopView topview;
	@BindView(R.id.order_status)
	TextView orderStatus;
	@BindView(R.id.order_sn)
	TextView orderSn;
	@BindView(R.id.remark)
	EditText remark;
	@BindView(R.id.sure_change)
	Button sureChange;
	
	
	ConfirmCompleteCallback presenter;
	String returnId, returnStatus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// returnId must be read and the views bound before the presenter is built and asked to
		// load the detail.
		initData();
		initView(this);
		presenter = new ConfirmCompletePresenter(this, this);
		presenter.loadDetail(returnId);
	}

	@Override
	public void initData() {
		returnId = this.getIntent().getStringExtra("return_id");
	}

	@Override
	public void initView(Context context) {
		setContentView(R.layout.act_confirm_return_action);
		ButterKnife.bind(this);
		
		initTopView();
	}
	
	@Override
	public void initTopView() {
		super.initTopView();
		topview.setLeftBackImage(R.drawable.header_back_arrow, new FinishClickListener(this));
		topview.setTitleType(TelnoTixTopView.TitleType.TEXT);
		topview.setTitleText("维修单");
	}

	@Override
	public void showDetail(RETURN_DETAIL detail) {
		
		returnStatus = detail.getReturn_status();
		// wait_ship and received lead to the deliver step and shipped to the finish step; any
		// other status keeps the initial title and the layout's button text.
		if (returnStatus.equals("wait_ship") || returnStatus.equals("received")) {
			topview.setTitleText("寄出商品");
			sureChange.setText("确认寄出");
		}else if (returnStatus.equals("shipped")) {
			topview.setTitleText("维修单");
			sureChange.setText("完成维修");
		}
		
		orderSn.setText(detail.getOrder().getOrderSn());
		orderStatus.setText(detail.getLabel_return_status());
	}

	@Override
	public void onSuccess(String message) {
		showToast(message);
		setResult(RESULT_OK, new Intent());
		finish();
	}

	@Override
	public void onFailure(String msg) {
		showToast(msg);
	}
	
	/**
	 * 点击事件触发方法
	 */
	@Override
	@OnClick({ R.id.sure_change })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sure_change:
			// Comparing from the literal means a click before the detail arrives, while
			// returnStatus is still null, sends nothing; a click under any other status also sends
			// nothing.
			if ("wait_ship".equals(returnStatus) || "received".equals(returnStatus)) {
				presenter.deliver(returnId, remark.getText().toString());
			}else if ("shipped".equals(returnStatus)) {
				presenter.finish(returnId, remark.getText().toString());
			}
			
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the presenter's model before the activity itself is torn down.
		presenter.onDestroy();
		super.onDestroy();
	}
}
