/*
 * Shows one return order and offers its two operations. onCreate reads the intent, builds the
 * views, then loads the detail through ReturnDetailModel; each reply to notifyListeners either
 * fills the texts or, after a successful agree or receive, sets RESULT_OK and reloads the detail.
 * returnStatus and returnType, taken first from the intent and then from each loaded detail,
 * decide which button showActions offers.
 */
package com.telnotix.hamster.returns.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.component.view.TelnoTixTopView;
import com.telnotix.consts.OrderType;
import com.telnotix.hamster.activity.BaseActivity;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.RETURN_DETAIL;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 *  售后退货订单详情：显示状态和订单号，可同意申请或确认收货
 */
public class ReturnDetailActivity extends BaseActivity implements ReturnDetailView, ApiResponseListener, View.OnClickListener {

	TelnoTixTopView topview;
	TextView statusView, returnSnView, orderSnView, goodsView;
	Button agreeButton, receiveButton;

	ReturnApplyApi detailModel;
	String returnId, returnStatus, returnType;
	OrderType orderType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initData must run before initView: the title needs orderType and showActions needs
		// returnStatus.
		initData();
		initView(this);
		detailModel = new ReturnDetailModel(this);
		detailModel.attach(this);
		detailModel.loadDetail(returnId);
	}

	@Override
	public void initData() {
		returnId = getIntent().getStringExtra("return_id");
		returnStatus = getIntent().getStringExtra("return_status");
		orderType = (OrderType) getIntent().getSerializableExtra("order_type");
	}

	@Override
	public void initView(Context context) {
		setContentView(R.layout.act_return_detail);
		topview = (TelnoTixTopView) findViewById(R.id.return_detail_topview);
		statusView = (TextView) findViewById(R.id.return_detail_status);
		returnSnView = (TextView) findViewById(R.id.return_detail_sn);
		orderSnView = (TextView) findViewById(R.id.return_detail_order_sn);
		goodsView = (TextView) findViewById(R.id.return_detail_goods);
		agreeButton = (Button) findViewById(R.id.return_detail_agree);
		receiveButton = (Button) findViewById(R.id.return_detail_receive);
		agreeButton.setOnClickListener(this);
		receiveButton.setOnClickListener(this);
		initTopView();
		// Buttons follow the intent's return_status until the first detail arrives; returnType is
		// still null here, so an agreed status already shows the receive button.
		showActions();
	}

	@Override
	public void initTopView() {
		topview.setLeftBackImage(R.drawable.header_back_arrow, this);
		topview.setTitleType(TelnoTixTopView.TitleType.TEXT);
		// A missing order_type extra leaves orderType null, and the title falls back to the
		// generic return detail string.
		topview.setTitleText(orderType == null ? getString(R.string.return_detail) : orderType.getTypeStr());
	}

	@Override
	public void showDetail(RETURN_DETAIL detail) {
		// Server values replace the intent's, so the buttons track the state after every reload.
		returnStatus = detail.getReturn_status();
		returnType = detail.getReturn_type();
		statusView.setText(detail.getLabel_return_status());
		returnSnView.setText(getString(R.string.return_sn, detail.getReturn_sn()));
		orderSnView.setText(getString(R.string.return_order_sn, detail.getOrder().getOrderSn()));
		// For example goods "Tea", return number 2 and price text "12.00" read "Tea x2  12.00".
		goodsView.setText(detail.getGoods_items().getGoodsName() + " x" + detail.getGoods_items().getReturnNumber() + "  " + detail.getFormatted_refund_price());
		showActions();
	}

	@Override
	public void clearDetail() {
		// Only the texts are blanked; returnStatus and returnType keep their last values, so the
		// buttons stay as they were.
		statusView.setText("");
		returnSnView.setText("");
		orderSnView.setText("");
		goodsView.setText("");
	}

	/**
	 * 按状态显示操作：待审核(await_check)可同意，已同意(agreed)可确认收货（仅退款的不用收货）
	 */
	private void showActions() {
		agreeButton.setVisibility("await_check".equals(returnStatus) ? View.VISIBLE : View.GONE);
		// For example status agreed with type refund hides both buttons, while agreed with any
		// other type shows only receive.
		receiveButton.setVisibility("agreed".equals(returnStatus) && !"refund".equals(returnType) ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.return_detail_agree:
			detailModel.agree(returnId);
			break;
		case R.id.return_detail_receive:
			detailModel.receive(returnId);
			break;
		// The top view's back arrow is the only other view with this listener.
		default:
			finish();
			break;
		}
	}

	@Override
	public void notifyListeners(String url, String response, ApiResult status) {
		if (url == "admin/order/return/detail") {
			if (status.getSucceed() == 1) {
				showDetail(detailModel.getDetail());
			} else {
				clearDetail();
				new MessageDialog(this, status.getErrorDesc()).show();
			}
		} else if (url == "admin/order/return/operate/agree" || url == "admin/order/return/operate/receive") {
			if (status.getSucceed() == 1) {
				// The screen stays open after an operation: the reload refreshes the status and
				// buttons, and RESULT_OK tells the caller the return changed.
				showToast(getString(url == "admin/order/return/operate/agree" ? R.string.sk_returnlist_agree_succeed : R.string.sk_returnlist_received_succeed));
				setResult(RESULT_OK);
				detailModel.loadDetail(returnId);
			} else {
				new MessageDialog(this, status.getErrorDesc()).show();
			}
		}
	}

	@Override
	protected void onDestroy() {
		detailModel.release();
		super.onDestroy();
	}
}
