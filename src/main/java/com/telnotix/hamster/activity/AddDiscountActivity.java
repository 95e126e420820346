/*
 * Collects a list of goods ids, a date range and a price, then sends one promotion request per id,
 * one after another, with notifyListeners advancing the index after each reply. Category and brand
 * choices enter the scope queue. loadScope fetches the goods of the queue's head, and each
 * completed list merges into discountParams without duplicates before the next head is fetched.
 * Dates arrive through EventBus codes 110 and 111, not as activity results, and the dialog
 * listener classes call back into the package-private fields and methods here.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.GoodsListRequest;
import com.telnotix.component.request.PromotionApi;
import com.telnotix.component.view.ConfirmDialog;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.component.view.TelnoTixTopView;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.GOODS;
import com.telnotix.util.PriceUtil;
import com.telnotix.util.event.EventMessage;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * A discount: one promotion price and period for the goods chosen in GoodsChooseActivity, to which
 * the goods of the categories (CategoryChooseActivity) and brands (BrandChooseActivity) chosen here
 * are added, page by page from admin/goods/list. Each item is sent in turn as a promotion
 * (admin/promotion/add); when all have succeeded the screen returns 100, else the refused ones stay.
 */
public class AddDiscountActivity extends BaseActivity implements View.OnClickListener, ApiResponseListener {
	TextView goodsText, startDateText, endDateText;
	EditText priceEdit;
	/**
	 * dialog points at whichever of confirmDialog or exitDialog was shown last, so a cancel
	 * listener can dismiss it without knowing which one.
	 */
	ConfirmDialog dialog, exitDialog, confirmDialog;
	PromotionApi discountModel;
	/**
	 * Holds the goods ids to send, in order; after a partial failure it is replaced by the refused
	 * ids.
	 */
	ArrayList<String> discountParams = new ArrayList<String>();
	/**
	 * price, startDate and endDate are captured once in submit and reused for every item of the
	 * run; refusal keeps only the latest error text.
	 */
	String requestOption, price, startDate, endDate, refusal;
	/**
	 * The index into discountParams of the request being sent.
	 */
	int submitted;
	ArrayList<String> refused = new ArrayList<String>();
	GoodsListRequest scopeRequest;
	/** {request code (103 category, 104 brand), id} whose goods are still to be added. */
	ArrayList<int[]> scope = new ArrayList<int[]>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_add_discount);
		// Registration lets onEvent receive the chosen dates; it is undone in onDestroy.
		EventBus.getDefault().register(this);
		TelnoTixTopView topView = (TelnoTixTopView) findViewById(R.id.add_discount_topview);
		// The back image reports to onClick, whose final branch runs confirmExit.
		topView.setLeftBackImage(R.drawable.header_back_arrow, this);
		topView.setTitleText(R.string.add_discount);
		topView.setRightType(11);
		topView.setRightText(R.string.add_discount_submit, new AddDiscountSubmitListener(this));
		goodsText = (TextView) findViewById(R.id.tv_discount_goods);
		priceEdit = (EditText) findViewById(R.id.et_discount_price);
		startDateText = (TextView) findViewById(R.id.tv_discount_start);
		endDateText = (TextView) findViewById(R.id.tv_discount_end);
		goodsText.setOnClickListener(this);
		findViewById(R.id.tv_discount_category).setOnClickListener(this);
		findViewById(R.id.tv_discount_brands).setOnClickListener(this);
		startDateText.setOnClickListener(this);
		endDateText.setOnClickListener(this);
		findViewById(R.id.btn_discount_submit).setOnClickListener(new AddDiscountSubmitButtonListener(this));
		showGoodsCount();
		discountModel = new PromotionApi(this);
		// Both requests report to notifyListeners, which tells them apart by URL.
		discountModel.attach(this);
		scopeRequest = new GoodsListRequest(this);
		scopeRequest.attach(this);
	}

	/**
	 * Works only on the head of scope, which is removed after its last page has been merged, so
	 * items are fetched one at a time in the order they were added. more asks for the next page of
	 * the same item.
	 */
	void loadScope(boolean more) {
		if (scope.isEmpty()) {
			showGoodsCount();
			return;
		}
		int[] next = scope.get(0);
		// Exactly one of brandId and category gets the id, and the other stays 0.
		scopeRequest.brandId = next[0] == 104 ? next[1] : 0;
		int category = next[0] == 103 ? next[1] : 0;
		if (more) {
			scopeRequest.loadMoreGoods(session, "true", "true", GoodsListRequest.SORT_ORDER, "", category, shopApi, false);
		} else {
			scopeRequest.loadGoods(session, "true", "true", GoodsListRequest.SORT_ORDER, "", category, shopApi, true, false);
		}
	}

	void showGoodsCount() {
		goodsText.setText(resources.getString(R.string.add_discount_goods).replace("#replace#", String.valueOf(discountParams.size())));
	}

	void submit() {
		price = PriceUtil.stripCurrencySymbol(priceEdit.getText().toString());
		startDate = startDateText.getText().toString();
		endDate = endDateText.getText().toString();
		// Checks run in order and the first gap wins: no goods, then a missing start or end date,
		// then an empty price. E.g. with goods and dates set but no price, discount_price_toast is
		// shown.
		int message = discountParams.isEmpty() ? R.string.discount_goods_toast
				: TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate) ? R.string.discount_time_toast
				: TextUtils.isEmpty(price) ? R.string.discount_price_toast : 0;
		if (message != 0) {
			new MessageDialog(this, message).show();
			return;
		}
		dialog = confirmDialog = new ConfirmDialog(this, resources.getString(R.string.tip), resources.getString(R.string.add_discount_submit_tips));
		confirmDialog.show();
		confirmDialog.confirmButton.setOnClickListener(new AddDiscountSubmitConfirmListener(this));
		confirmDialog.cancelButton.setOnClickListener(new AddDiscountSubmitCancelListener(this));
	}

	void submitNext() {
		// Sends the id at index submitted; notifyListeners moves the index on and calls this again
		// until every id has had a reply.
		discountModel.addPromotion(discountParams.get(submitted), startDate, endDate, price, requestOption);
	}

	void confirmExit() {
		// Leaves at once when nothing has been entered; otherwise it asks first.
		if (discountParams.isEmpty() && priceEdit.getText().length() == 0 && startDateText.getText().length() == 0 && endDateText.getText().length() == 0) {
			finish();
			return;
		}
		dialog = exitDialog = new ConfirmDialog(this, resources.getString(R.string.tip), resources.getString(R.string.discount_back_tips));
		exitDialog.show();
		exitDialog.confirmButton.setOnClickListener(new AddDiscountCloseListener(this));
		exitDialog.cancelButton.setOnClickListener(new AddDiscountDismissListener(this));
	}

	@Override
	public void onClick(View v) {
		// Request codes are 102 for goods, 103 for categories and 104 for brands, and
		// onActivityResult accepts only result 100 for each.
		if (v == goodsText) {
			startActivityForResult(new Intent(this, GoodsChooseActivity.class), 102);
		} else if (v.getId() == R.id.tv_discount_category || v.getId() == R.id.tv_discount_brands) {
			startActivityForResult(new Intent(this, v.getId() == R.id.tv_discount_brands ? BrandChooseActivity.class : CategoryChooseActivity.class), v.getId() == R.id.tv_discount_brands ? 104 : 103);
		} else if (v == startDateText || v == endDateText) {
			// DateActivity is started without a result; its date comes back by EventBus with the
			// code passed here, 110 for the start date and 111 for the end date.
			Intent intent = new Intent(this, DateActivity.class);
			intent.putExtra("date", ((TextView) v).getText().toString());
			intent.putExtra("code", v == startDateText ? 110 : 111);
			startActivity(intent);
			overridePendingTransition(R.anim.push_share_in, R.anim.push_buttom_out);
		} else {
			// Views not matched above, such as the back image given to the top bar, ask before
			// leaving.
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
			// Replaces the whole list, so goods merged earlier from categories or brands are
			// dropped.
			discountParams = data.getStringArrayListExtra("goods");
			showGoodsCount();
		} else if ((requestCode == 103 || requestCode == 104) && resultCode == 100) {
			String key = requestCode == 103 ? "category" : "brands";
			try {
				// Expects an object whose array has the same key, e.g. {"brands":[5,9]} queues
				// {104,5} and {104,9}. If parsing fails partway, the ids read so far stay queued.
				JSONArray ids = new JSONObject(data.getStringExtra(key)).getJSONArray(key);
				for (int i = 0; i < ids.length(); i++) {
					scope.add(new int[] {requestCode, ids.getInt(i)});
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Starts from the first page of the queue's head.
			loadScope(false);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is taken over, and it is consumed so that the activity doesn't close
		// before confirmExit decides.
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
		// For promotion replies, a failure records the id and keeps the latest error text; the
		// next id is sent whatever the outcome.
		if (url.equals("admin/promotion/add")) {
			if (result.getSucceed() != 1) {
				refused.add(discountParams.get(submitted));
				refusal = result.getErrorDesc();
			}
			// The pre-increment makes submitted count the reply just handled, e.g. with 3 ids the
			// third reply makes it 3 and ends the run.
			if (++submitted < discountParams.size()) {
				submitNext();
			} else if (refused.isEmpty()) {
				new MessageDialog(this, R.string.add_discount_success).show();
				setResult(100);
				finish();
			} else {
				// Keeps only the refused ids, so the next submit sends just those.
				discountParams = refused;
				showGoodsCount();
				new MessageDialog(this, refusal).show();
			}
		} else if (result.getSucceed() != 1) {
			// A failed goods list drops all queued categories and brands, while goods already
			// merged stay.
			scope.clear();
			new MessageDialog(this, result.getErrorDesc()).show();
		} else if (url.equals("admin/goods/list") && scopeRequest.paginated.getMore() == 1) {
			loadScope(true);
		} else if (url.equals("admin/goods/list")) {
			// Merges the goods held in scopeRequest.goodsList and skips ids already present, so
			// goods in both a chosen category and a chosen brand are sent once.
			for (GOODS goods : scopeRequest.goodsList) {
				if (!discountParams.contains(goods.getId())) {
					discountParams.add(goods.getId());
				}
			}
			// Only now does the head leave the queue, and the next item starts from its first
			// page.
			scope.remove(0);
			loadScope(false);
		}
	}
}
