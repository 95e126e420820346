/*
 * Runs entirely through GoodsCategoryActivity's flow. The setUp override swaps the back and item
 * listeners, the title and the fetch, and merchant() returning true makes tree(), the ids and the
 * extras use the shop's fields.
 */
package com.telnotix.hamster.goods;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * Sets the shop's own category of the goods item given as "goods" (RESULT_OK once saved). Without
 * "goods" it is a step of adding goods: the chosen id goes on as "merchant_category_id".
 */
public class GoodsMerchantCategoryActivity extends GoodsCategoryActivity {
	@Override
	void setUp() {
		goodscategoryTopview.setLeftBackImage(R.drawable.header_back_arrow, new MerchantCategoryBackClickListener(this));
		goodscategoryTopview.setTitleText(R.string.sk_goods_shop_category);
		categoryAdapter.setPickItemListener(new MerchantCategoryItemClickListener(this));
		categoryRequest.fetchMerchantCategories();
	}

	@Override
	boolean merchant() {
		return true;
	}
}
