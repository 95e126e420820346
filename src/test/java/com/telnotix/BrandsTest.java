/*
 * Robolectric tests of the brand and goods choosers, the brand review screen, discount creation
 * and the goods detail flow, run against the local server held in server after each test signs in.
 * Chooser tests pick rows, search through a started search activity whose result they deliver by
 * hand, and check the counts and result extras. Discount tests read server.data afterwards to see
 * what was stored.
 */
package com.telnotix;

import static com.telnotix.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;

import com.telnotix.component.request.ShopConfigRequest;
import com.telnotix.hamster.activity.AddDiscountActivity;
import com.telnotix.hamster.activity.BrandChooseActivity;
import com.telnotix.hamster.activity.CategoryChooseActivity;
import com.telnotix.hamster.activity.GoodDetailActivity;
import com.telnotix.hamster.activity.GoodsChooseActivity;
import com.telnotix.hamster.activity.PriceEditActivity;
import com.telnotix.hamster.activity.PromotionListActivity;
import com.telnotix.hamster.goods.GoodsPreviewActivity;
import com.telnotix.hamster.activity.SelectBrandsActivity;
import com.telnotix.hamster.activity.ShareActivity;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrandsTest extends TestSupport {
	@Before
	public void setUp() {
		signIn();
	}

	/**
	 * Measures and lays out the list at a fixed 1080 by 4000 before clicking, then clicks a
	 * freshly built row view with the position used as both position and id.
	 */
	static void row(ListView list, int position) {
		list.measure(0, 0);
		list.layout(0, 0, 1080, 4000);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	@Test
	public void brandsLoadSortedAndChosenGoToReview() throws Exception {
		BrandChooseActivity a = start(BrandChooseActivity.class);
		ListView list = a.findViewById(R.id.xlv_brands);
		// Waits until there are rows beyond the header and footer.
		waitFor(() -> list.getAdapter().getCount() > 2);
		// Index 0 is the header, so rows 1 and 2 are the first two brands.
		row(list, 1);
		row(list, 2);
		assertTrue(text(a, R.id.tv_brands_num).contains("2"));
		click(a, R.id.btn_brands_confirm);
		Intent review = opened(a, SelectBrandsActivity.class);
		// The review screen gets the choice as JSON whose brands array holds one entry per picked
		// row.
		assertEquals(2, new JSONObject(review.getStringExtra("brands")).getJSONArray("brands").length());
	}

	@Test
	public void brandSearchAsksSearchActivityAndFiltersByKeyword() {
		BrandChooseActivity a = start(BrandChooseActivity.class);
		ListView list = a.findViewById(R.id.xlv_brands);
		waitFor(() -> list.getAdapter().getCount() > 2);
		click(a, R.id.et_brand_search);
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent search = next(a);
		assertEquals("brands", search.getStringExtra("type"));
		// Result code 100 with KEYWORDS is what the chooser takes as a finished search.
		shadowOf(a).receiveResult(search, 100, new Intent().putExtra("KEYWORDS", "Sony"));
		waitFor(() -> list.getAdapter().getCount() == 3); // header, one brand, footer
		a.onKeyDown(KeyEvent.KEYCODE_BACK, null); // leaves search mode first
		waitFor(() -> list.getAdapter().getCount() > 3);
		// Back must restore the full list rather than close the chooser.
		assertFalse(a.isFinishing());
	}

	@Test
	public void reviewDeletesAndSavesIdsBackReturns99() throws Exception {
		JSONArray brands = new JSONArray().put(new JSONObject().put("brand_id", 3).put("brand_name", "Sony"))
				.put(new JSONObject().put("brand_id", 7).put("brand_name", "B"));
		SelectBrandsActivity a = start(SelectBrandsActivity.class, new Intent().putExtra("brands", new JSONObject().put("brands", brands).toString()));
		ListView list = a.findViewById(R.id.slv_brands_list);
		// Deletes the first brand, id 3, through its row's delete view.
		list.getAdapter().getView(0, null, list).findViewById(R.id.ll_brands_delete).performClick();
		click(a, R.id.btn_brands_save);
		assertEquals(100, shadowOf(a).getResultCode());
		Intent result = shadowOf(a).getResultIntent();
		// Only id 7 remains, sent as a bare id array with its count in brandsnum.
		assertEquals("{\"brands\":[7]}", result.getStringExtra("brands"));
		assertEquals(1, result.getIntExtra("brandsnum", 0));
		// Started without a brands extra, so it has nothing to review.
		SelectBrandsActivity b = start(SelectBrandsActivity.class);
		assertFalse(b.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))); // left to the system
		assertFalse(b.isFinishing());
		b.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		// Back without saving returns 99, not the 100 of a save.
		assertEquals(99, shadowOf(b).getResultCode());
	}

	@Test
	public void goodsAreChosenAndReturned() {
		GoodsChooseActivity a = start(GoodsChooseActivity.class);
		ListView list = a.findViewById(R.id.xlv_goods_choose);
		waitFor(() -> list.getAdapter().getCount() > 3);
		// Goods rows react to a click on the row view itself rather than a list item click.
		list.getAdapter().getView(1, null, list).performClick();
		assertTrue(text(a, R.id.tv_goods_num).contains("1"));
		click(a, R.id.btn_goods_confirm);
		assertEquals(100, shadowOf(a).getResultCode());
		assertEquals(1, shadowOf(a).getResultIntent().getStringArrayListExtra("goods").size());
	}

	static void search(Activity a, int bar, String keyword) {
		click(a, bar);
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		// Delivers the keyword as the result of the search activity the bar started.
		shadowOf(a).receiveResult(next(a), 100, new Intent().putExtra("KEYWORDS", keyword));
	}

	@Test
	public void choosersKeepPicksMadeBeforeAndInASearch() throws Exception {
		GoodsChooseActivity g = start(GoodsChooseActivity.class);
		ListView goods = g.findViewById(R.id.xlv_goods_choose);
		waitFor(() -> goods.getAdapter().getCount() > 4);
		// First pick, made in the full list.
		goods.getAdapter().getView(1, null, goods).performClick();
		search(g, R.id.et_goods_search, "Sony");
		waitFor(() -> goods.getAdapter().getCount() == 3);
		// Second pick, made in the filtered list, which has one goods row between header and
		// footer.
		goods.getAdapter().getView(1, null, goods).performClick();
		g.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		waitFor(() -> goods.getAdapter().getCount() > 4);
		// Both picks survive leaving search mode, so the count shows 2.
		assertEquals("已选 2 件商品", text(g, R.id.tv_goods_num));
		click(g, R.id.btn_goods_confirm);
		assertEquals(2, shadowOf(g).getResultIntent().getStringArrayListExtra("goods").size());
		BrandChooseActivity b = start(BrandChooseActivity.class);
		ListView brands = b.findViewById(R.id.xlv_brands);
		waitFor(() -> brands.getAdapter().getCount() > 4);
		row(brands, 1);
		search(b, R.id.et_brand_search, "Sony");
		waitFor(() -> brands.getAdapter().getCount() == 3);
		// Same check for brands: one pick before the search and one inside it.
		row(brands, 1);
		b.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		waitFor(() -> brands.getAdapter().getCount() > 4);
		assertEquals("已选 2 个品牌", text(b, R.id.tv_brands_num));
		click(b, R.id.btn_brands_confirm);
		assertEquals(2, new JSONObject(opened(b, SelectBrandsActivity.class).getStringExtra("brands")).getJSONArray("brands").length());
	}

	@Test
	public void discountFromPromotionListIsSubmittedAsPromotionsAfterConfirm() throws Exception {
		PromotionListActivity promotions = start(PromotionListActivity.class);
		click(promotions, R.id.tv_discount_add);
		AddDiscountActivity a = start(AddDiscountActivity.class, next(promotions));
		click(a, R.id.btn_discount_submit);
		// Submitting before any goods are chosen must show this toast.
		assertEquals(a.getString(R.string.discount_goods_toast), toast());
		// A goods without a promotion whose shop price is above the 9.90 submitted later.
		JSONObject goods = unpromoted();
		String id = goods.optString("goods_id");
		ArrayList<String> ids = new ArrayList<>(Arrays.asList(id));
		click(a, R.id.tv_discount_goods);
		// The goods chooser's result: code 100 with the ids in a goods list extra.
		shadowOf(a).receiveResult(next(a), 100, new Intent().putExtra("goods", ids));
		submit(a, "9.90");
		waitFor(a::isFinishing);
		assertEquals(100, shadowOf(a).getResultCode());
		// goods is the object held inside server.data, so this reads the price the server stored.
		assertEquals(9.9, goods.optDouble("promote_price"), 0.001);
	}

	@Test
	public void discountAddsTheGoodsOfChosenCategoriesAndBrandsOnce() throws Exception {
		AddDiscountActivity a = start(AddDiscountActivity.class);
		click(a, R.id.tv_discount_category);
		Intent category = opened(a, CategoryChooseActivity.class);
		shadowOf(a).receiveResult(category, 100, new Intent().putExtra("category", "{\"category\":[1]}"));
		// Goods of category 1 bring the count to 5.
		waitFor(() -> text(a, R.id.tv_discount_goods).contains("5"));
		click(a, R.id.tv_discount_brands);
		Intent brands = opened(a, BrandChooseActivity.class);
		shadowOf(a).receiveResult(brands, 100, new Intent().putExtra("brands", "{\"brands\":[5,2]}"));
		// The test expects 6 after brands 5 and 2, with goods already taken from the category
		// added only once.
		waitFor(() -> text(a, R.id.tv_discount_goods).contains("6"));
	}

	@Test
	public void aDiscountKeepsOnlyItsRefusedGoodsForARetry() throws Exception {
		AddDiscountActivity a = start(AddDiscountActivity.class);
		click(a, R.id.tv_discount_category);
		shadowOf(a).receiveResult(opened(a, CategoryChooseActivity.class), 100, new Intent().putExtra("category", "{\"category\":[2]}"));
		waitFor(() -> text(a, R.id.tv_discount_goods).contains("2"));
		submit(a, "9.90");
		// One of the two goods is refused; only it stays for a retry, so the count falls to 1.
		waitFor(() -> text(a, R.id.tv_discount_goods).contains("1"));
		assertEquals("该商品已有促销活动", toast());
		assertEquals("9.90", goods(2).optString("promote_price"));
		goods(1).put("promote_price", ""); // its promotion ends, so a retry of goods 1 alone goes through
		click(a, R.id.btn_discount_submit);
		// The price and period from the first submit are still filled in, so this retry only needs
		// the confirm.
		confirm();
		waitFor(a::isFinishing);
		assertEquals("9.90", goods(1).optString("promote_price"));
	}

	/** Fills in the discount's price and a 2030 period, submits and confirms. */
	static void submit(AddDiscountActivity a, String price) {
		((EditText) a.findViewById(R.id.et_discount_price)).setText(price);
		((TextView) a.findViewById(R.id.tv_discount_start)).setText("2030-01-01");
		((TextView) a.findViewById(R.id.tv_discount_end)).setText("2030-02-01");
		// The dates go straight into the text views, bypassing any picker, before the submit
		// click.
		click(a, R.id.btn_discount_submit);
		// The submit asks for confirmation, which confirm() answers.
		confirm();
	}

	static JSONObject unpromoted() throws Exception {
		JSONArray all = server.data.getJSONArray("goods");
		// No bound: the loop ends at the first match or when getJSONObject throws past the end of
		// the array.
		for (int i = 0; ; i++) {
			JSONObject g = all.getJSONObject(i);
			if (g.optString("promote_price").isEmpty() && g.optDouble("shop_price") > 10) return g;
		}
	}

	@Test
	public void detailFromPreviewShowsItemCartOpensPriceEditShareSendsLink() throws Exception {
		ShopConfigRequest.getInstance().fetchShopConfig();
		// Loads the shop config and waits until it has a site url before the goods screens open.
		waitFor(() -> !TextUtils.isEmpty(ShopConfigRequest.getInstance().shopConfig.getSiteUrl()));
		JSONObject item = server.data.getJSONArray("goods").getJSONObject(0);
		String id = item.optString("goods_id");
		GoodsPreviewActivity preview = start(GoodsPreviewActivity.class, new Intent().putExtra("goods_id", id).putExtra("GOODS_TYPE", 1));
		click(preview, R.id.tv_goods_preview_detail);
		GoodDetailActivity a = start(GoodDetailActivity.class, next(preview));
		// The detail screen has loaded once its name matches the server's goods name.
		waitFor(() -> text(a, R.id.tv_good_detail_name).equals(item.optString("goods_name")));
		View bar = a.findViewById(R.id.ll_good_detail_bottom);
		float[] y = new float[2];
		for (int i = 0; i < 2; i++) { // the bar slides up, then back down to where it rests
			click(a, R.id.btn_good_detail_more);
			// Advances the main looper one second so each slide finishes before the position is
			// read.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			y[i] = bar.getTranslationY();
		}
		assertTrue(y[0] < 0);
		assertEquals(0, y[1], 0.01);
		click(a, R.id.btn_good_detail_cart);
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		opened(a, PriceEditActivity.class);
		// The top view's right text opens sharing.
		a.findViewById(R.id.topview_right_text).performClick();
		Intent share = opened(a, ShareActivity.class);
		assertTrue(share.getStringExtra("goodsurl").endsWith("id=" + id));
		ShareActivity s = start(ShareActivity.class, share);
		click(s, R.id.btn_share_send);
		// The send button starts a chooser; its EXTRA_INTENT is the actual send intent.
		Intent send = next(s).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(share.getStringExtra("goodsurl")));
		// The goods link points at the local test server.
		assertTrue(share.getStringExtra("goodsurl").startsWith("http://127.0.0.1:"));
	}
}
