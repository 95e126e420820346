/*
 * Lets the user walk a category tree one level at a time and confirm one id. onCreate reads the
 * current id from the goods item and seeds the path with a root entry (id 0 and the "all" label),
 * then setUp fetches the tree. notifyListeners marks the current id and shows the children of 0.
 * showLevel filters tree() by parent id into the adapter's list, while selectedCatIds and
 * selectedCatNames stay in step as the breadcrumb shown in tvFilterName. Confirm either saves the
 * goods or forwards the id to the next screen.
 */
package com.telnotix.hamster.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.CategoryRequest;
import com.telnotix.component.request.GoodsSaveRequest;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.component.view.TelnoTixTopView;
import com.telnotix.hamster.activity.BaseActivity;
import com.telnotix.hamster.adapter.CategoryAdapter;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.CATEGORY;
import com.telnotix.hamster.model.GOODSDETAIL;
import com.telnotix.util.AnimationHelper;
import com.telnotix.util.PriceUtil;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

/**
 * Sets the platform category of the goods item given as "goods" (RESULT_OK once saved). Without
 * "goods" it is the first step of adding goods: the chosen id goes on as "category_id".
 * GoodsMerchantCategoryActivity does the same for the shop's own tree.
 */
public class GoodsCategoryActivity extends BaseActivity implements ApiResponseListener {
	@BindView(R.id.goodscategory_topview) TelnoTixTopView goodscategoryTopview;
	@BindView(R.id.tv_filter_name) TextView tvFilterName;
	@BindView(R.id.lv_category) ListView lvCategory;
	CategoryAdapter categoryAdapter;
	CategoryRequest categoryRequest;
	GoodsSaveRequest saveRequest;
	GOODSDETAIL goods;
	/**
	 * 0 means nothing is chosen, and onClick refuses to confirm in that case.
	 */
	int selectedCatId;
	/**
	 * This is the same list object the adapter was given, so showLevel refills it in place and
	 * notifyDataSetChanged is enough.
	 */
	ArrayList<CATEGORY> displayedCategories = new ArrayList<CATEGORY>();
	/**
	 * Ids on the current path, root 0 first; the last one is the parent whose children are listed.
	 */
	ArrayList<Integer> selectedCatIds = new ArrayList<Integer>();
	ArrayList<String> selectedCatNames = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_goods_category);
		ButterKnife.bind(this);
		goods = (GOODSDETAIL) getIntent().getSerializableExtra("goods");
		// The merchant subclass reads the shop category id and this class the platform one;
		// without goods nothing is preselected.
		String catId = goods == null ? null : merchant() ? goods.getMerchant_categroy_id() : goods.getCategory_id();
		if (!TextUtils.isEmpty(catId)) {
			// parseInt throws on an id that is not numeric.
			selectedCatId = Integer.parseInt(catId);
		}
		// The root entry keeps both lists non-empty, so goBackOneLevel and getFilterPath always
		// have a last element.
		selectedCatIds.add(0);
		selectedCatNames.add(resources.getString(R.string.filter_all));
		tvFilterName.setText(getFilterPath());
		categoryAdapter = new CategoryAdapter(displayedCategories, this);
		lvCategory.setAdapter(categoryAdapter);
		categoryRequest = new CategoryRequest(this);
		categoryRequest.attach(this);
		saveRequest = new GoodsSaveRequest(this);
		saveRequest.attach(this);
		// Runs last because setUp, including the subclass override, uses the adapter and
		// categoryRequest created above.
		setUp();
	}

	/** Title, listeners and the fetch of this screen's tree. */
	void setUp() {
		goodscategoryTopview.setLeftBackImage(R.drawable.header_back_arrow, new CategoryBackClickListener(this));
		goodscategoryTopview.setTitleText(R.string.sk_goods_category);
		categoryAdapter.setPickItemListener(new CategoryItemClickListener(this));
		categoryRequest.fetchCategories(session, types);
	}

	/** True on the shop's own category screen (GoodsMerchantCategoryActivity). */
	boolean merchant() {
		return false;
	}

	ArrayList<CATEGORY> tree() {
		return merchant() ? categoryRequest.merchantCategories : categoryRequest.categories;
	}

	void updateCategorySelection() {
		for (CATEGORY category : tree()) {
			// Marks exactly the categories whose id equals selectedCatId and clears any earlier
			// mark.
			category.setChoose(category.getCat_id() == selectedCatId);
		}
	}

	String getFilterPath() {
		// For example, the names ["X", "Y", "Z"] give "X>Y>Z".
		return TextUtils.join(">", selectedCatNames);
	}

	/** Goes one level up, or closes the screen at the top level. */
	void goBackOneLevel() {
		// Only the root entry is left, so back leaves the screen instead of emptying the path.
		if (selectedCatIds.size() == 1) {
			finish();
			return;
		}
		selectedCatIds.remove(selectedCatIds.size() - 1);
		selectedCatNames.remove(selectedCatNames.size() - 1);
		tvFilterName.setText(getFilterPath());
		// After the removal, the new last id is the parent to show: the path [0, 12, 30] becomes
		// [0, 12], and the children of 12 are listed.
		showLevel(selectedCatIds.get(selectedCatIds.size() - 1));
		lvCategory.setLayoutAnimation(AnimationHelper.createLayoutAnimation(this, 1002));
	}

	void showLevel(int parentId) {
		displayedCategories.clear();
		for (CATEGORY category : tree()) {
			// The tree order is kept; a parent without children gives an empty list.
			if (category.getParent_id() == parentId) {
				displayedCategories.add(category);
			}
		}
		categoryAdapter.notifyDataSetChanged();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key follows the same path as the top bar's arrow, so it climbs levels
		// before it closes the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBackOneLevel();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@OnClick(R.id.btn_category_confirm)
	void onClick() {
		// 0 is both the unset value and the root id, so the root itself can never be confirmed.
		if (selectedCatId == 0) {
			new MessageDialog(this, R.string.no_select).show();
		} else if (goods != null) {
			String chosen = String.valueOf(selectedCatId);
			// Only the tree this screen edits takes the chosen id; the other category id, name and
			// stock are resent from the goods item, with the price normalised through
			// PriceUtil.parsePrice.
			saveRequest.updateGoods(goods.getGoods_id(), goods.getName(), merchant() ? goods.getCategory_id() : chosen,
					merchant() ? chosen : goods.getMerchant_categroy_id(), String.valueOf(PriceUtil.parsePrice(goods.getShop_price())),
					goods.getStock(), "goods_image", null);
		} else {
			// The platform step goes on to the shop category step when app.merchant is 1; the shop
			// step, or a shop without that flag, goes straight to basic info.
			Intent intent = new Intent(this, app.merchant == 1 && !merchant() ? GoodsMerchantCategoryActivity.class : GoodsBasicInfoActivity.class);
			// Earlier extras are carried forward, so the basic-info screen receives both
			// category_id and merchant_category_id.
			intent.putExtras(getIntent());
			intent.putExtra(merchant() ? "merchant_category_id" : "category_id", String.valueOf(selectedCatId));
			startActivity(intent);
			// Finishing removes this step, so back from the next screen does not return here.
			finish();
		}
	}

	@Override
	public void notifyListeners(String url, String json, ApiResult result) {
		// Any failed call, whether the fetch or the save, only shows its error text.
		if (result.getSucceed() != 1) {
			new MessageDialog(this, result.getErrorDesc()).show();
		} else if (url.equals("admin/goods/update")) {
			setResult(RESULT_OK);
			finish();
		} else {
			// Any other successful reply is taken as the tree fetch: the current id is marked and
			// the top level is shown.
			updateCategorySelection();
			showLevel(0);
		}
	}
}
