package com.telnotix.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.PromotionApi;
import com.telnotix.component.view.ConfirmDialog;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.component.view.TelnoTixTopView;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.util.PriceUtil;
import com.telnotix.util.event.EventMessage;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * A discount: one promotion price and period for the goods chosen in GoodsChooseActivity. Each
 * chosen item is sent as a promotion (admin/promotion/add); when all have succeeded the screen
 * returns 100.
 */
public class AddDiscountActivity extends BaseActivity implements View.OnClickListener, ApiResponseListener {
	TextView goodsText, startDateText, endDateText;
	EditText priceEdit;
	ConfirmDialog dialog, discountDialog, confirmDialog;
	PromotionApi discountModel;
	ArrayList<String> discountParams = new ArrayList<String>();
	String requestOption, price, startDate, endDate;
	int submitted;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_add_discount);
		EventBus.getDefault().register(this);
		TelnoTixTopView topView = (TelnoTixTopView) findViewById(R.id.add_discount_topview);
		topView.setLeftBackImage(R.drawable.header_back_arrow, this);
		topView.setTitleText(R.string.add_discount);
		topView.setRightType(11);
		topView.setRightText(R.string.add_discount_submit, new AddDiscountSubmitListener(this));
		goodsText = (TextView) findViewById(R.id.tv_discount_goods);
		priceEdit = (EditText) findViewById(R.id.et_discount_price);
		startDateText = (TextView) findViewById(R.id.tv_discount_start);
		endDateText = (TextView) findViewById(R.id.tv_discount_end);
		goodsText.setOnClickListener(this);
		startDateText.setOnClickListener(this);
		endDateText.setOnClickListener(this);
		findViewById(R.id.btn_discount_submit).setOnClickListener(new AddDiscountClickListener(this));
		showGoodsCount();
		discountModel = new PromotionApi(this);
		discountModel.attach(this);
	}

	void showGoodsCount() {
		goodsText.setText(resources.getString(R.string.add_discount_goods).replace("#replace#", String.valueOf(discountParams.size())));
	}

	void submit() {
		price = PriceUtil.stripCurrencySymbol(priceEdit.getText().toString());
		startDate = startDateText.getText().toString();
		endDate = endDateText.getText().toString();
		int message = discountParams.isEmpty() ? R.string.discount_goods_toast
				: TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate) ? R.string.discount_time_toast
				: TextUtils.isEmpty(price) ? R.string.discount_price_toast : 0;
		if (message != 0) {
			new MessageDialog(this, message).show();
			return;
		}
		dialog = confirmDialog = new ConfirmDialog(this, resources.getString(R.string.tip), resources.getString(R.string.add_discount_submit_tips));
		confirmDialog.show();
		confirmDialog.confirmButton.setOnClickListener(new AddDiscountSubmitListener2(this));
		confirmDialog.cancelButton.setOnClickListener(new AddDiscountClickListener2(this));
	}

	void confirmExit() {
		if (discountParams.isEmpty() && priceEdit.getText().length() == 0 && startDateText.getText().length() == 0 && endDateText.getText().length() == 0) {
			finish();
			return;
		}
		dialog = discountDialog = new ConfirmDialog(this, resources.getString(R.string.tip), resources.getString(R.string.discount_back_tips));
		discountDialog.show();
		discountDialog.confirmButton.setOnClickListener(new AddDiscountCloseListener(this));
		discountDialog.cancelButton.setOnClickListener(new AddDiscountDismissListener(this));
	}

	@Override
	public void onClick(View v) {
		if (v == goodsText) {
			startActivityForResult(new Intent(this, GoodsChooseActivity.class), 102);
		} else if (v == startDateText || v == endDateText) {
			Intent intent = new Intent(this, DateActivity.class);
			intent.putExtra("date", ((TextView) v).getText().toString());
			intent.putExtra("code", v == startDateText ? 110 : 111);
			startActivity(intent);
			overridePendingTransition(R.anim.push_share_in, R.anim.push_buttom_out);
		} else {
			confirmExit();
		}
	}

	public void onEvent(EventMessage event) {
		if (event.getCode() == 110) {
			startDateText.setText(event.getContent());
		} else if (event.getCode() == 111) {
			endDateText.setText(event.getContent());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 102 && resultCode == 100) {
			discountParams = data.getStringArrayListExtra("goods");
			showGoodsCount();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		confirmExit();
		return true;
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void notifyListeners(String url, String json, ApiResult result) {
		if (result.getSucceed() != 1) {
			new MessageDialog(this, result.getErrorDesc()).show();
		} else if (++submitted == discountParams.size()) {
			new MessageDialog(this, R.string.add_discount_success).show();
			setResult(100);
			finish();
		}
	}
}
