/*
 * Exercises the goods screens with a signed-in session. On the list side it covers tabs, paging,
 * search, row menus, ticking and category filters. On the item side it covers the preview and the
 * editors it opens: flags, the more sheet, basic info with a main picture, shop and quantity
 * prices, promotion price and period, the album, and the HTML description with uploaded pictures.
 * Tests act through views, then wait on the server's goods records or on list counts, since every
 * change goes through an asynchronous request. Pictures are real PNG files written to external
 * storage, and gallery and crop screens are answered by hand with receiveResult.
 */
package com.telnotix;

import static com.telnotix.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.ecmoban.android.shopkeeper.nenggeimall.R;
import com.telnotix.component.view.TelnoTixTopView;
import com.telnotix.hamster.activity.*;
import com.telnotix.hamster.goods.*;
import com.telnotix.hamster.model.GOODS;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.time.Duration;

/** Goods list and goods preview / editing against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest extends TestSupport {

	@Before
	public void setUp() {
		signIn();
	}

	/**
	 * Reads the name of the GOODS at adapter index i; the adapter's items must be GOODS objects or
	 * the cast fails.
	 */
	static String name(Activity a, int listId, int i) {
		return ((GOODS) adapter(a, listId).getItem(i)).getName();
	}

	/**
	 * Opens the list on its default tab and waits for at least one loaded row.
	 */
	static MyGoodsActivity myGoods() {
		MyGoodsActivity a = start(MyGoodsActivity.class);
		waitFor(() -> count(a, R.id.goods_listview) > 0);
		return a;
	}

	/** A picture on external storage, as the camera or crop screen leaves it. */
	static String picture(String name) throws Exception {
		// The path is taken relative to the external storage root, and missing parent folders are
		// made first.
		File file = new File(Environment.getExternalStorageDirectory(), name);
		file.getParentFile().mkdirs();
		// An 8 by 8 bitmap compressed to PNG gives a small file with real image content for the
		// upload and crop steps to read.
		Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	/** Answers the gallery pick (request 1) and then the crop (request 3) the screen starts. */
	static void pickAndCrop(Activity a, String cropFile) throws Exception {
		Intent pick = next(a);
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The gallery result points at a freshly written source picture; accepting it makes the
		// screen start the crop.
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(picture("source.png")))));
		Intent crop = next(a);
		// The crop result carries no data, so the picture is written at cropFile before the result
		// is delivered, where the screen looks for it.
		picture(cropFile);
		shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent());
	}

	// ---- goods list ----

	@Test
	public void browsesTabsPageByPage() throws Exception {
		// Three copies of goods 1 with ids 101 to 103 make the on-sale tab hold thirteen items.
		// The first page shows ten and the footer loads the other three. The off-sale and recycle
		// tabs then show three and two.
		JSONArray all = server.data.getJSONArray("goods");
		for (int id = 101; id <= 103; id++) all.put(new JSONObject(goods(1).toString()).put("goods_id", id));
		MyGoodsActivity a = myGoods();
		assertEquals(10, count(a, R.id.goods_listview));
		click(a, R.id.xlistview_footer_hint);
		waitFor(() -> count(a, R.id.goods_listview) == 13);
		click(a, R.id.tv_goods_tab_offsale);
		waitFor(() -> count(a, R.id.goods_listview) == 3);
		click(a, R.id.tv_goods_tab_recycle);
		waitFor(() -> count(a, R.id.goods_listview) == 2);
		assertEquals("小米 手环 8", name(a, R.id.goods_listview, 0));
		click(a, R.id.tv_goods_add);
		// Adding goods begins with choosing a category.
		opened(a, GoodsCategoryActivity.class);
	}

	/**
	 * The search screen refuses an empty keyword with a toast, trims the keyword, and searches the
	 * tab it was opened for. Opened on the bin, with GOODS_TYPE 3, it hides ll_search_back.
	 */
	@Test
	public void searchesByKeyword() {
		MyGoodsActivity list = myGoods();
		click(list, R.id.ll_goods_search);
		// The search screen is started only after a delay, so the main looper is run one second
		// ahead before the intent is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent intent = opened(list, GoodsSearchActivity.class);
		assertEquals(1, intent.getIntExtra("GOODS_TYPE", 0));
		GoodsSearchActivity a = start(GoodsSearchActivity.class, intent);
		EditText input = (EditText) a.findViewById(R.id.et_search_input);
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(a.getString(R.string.search_please_input), toast());
		input.setText(" 华为 ");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> count(a, R.id.search_listview) == 2);
		GoodsSearchActivity bin = start(GoodsSearchActivity.class, new Intent().putExtra("GOODS_TYPE", 3).putExtra("keyword", ""));
		EditText binInput = (EditText) bin.findViewById(R.id.et_search_input);
		binInput.setText("Lenovo");
		binInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> count(bin, R.id.search_listview) == 1);
		assertEquals(View.GONE, bin.findViewById(R.id.ll_search_back).getVisibility());
	}

	/**
	 * The row menu moves goods. Taking goods 1 off sale drops it from this tab, so goods 2 becomes
	 * row 0. Deleting goods 2 puts it in the bin. In the bin the menu hides delete and offers
	 * restore, which brings goods 2 back.
	 */
	@Test
	public void rowMenuMovesGoodsBetweenTabsAndBin() throws Exception {
		MyGoodsActivity a = myGoods();
		row(a, R.id.goods_listview, 0).findViewById(R.id.iv_goodslist_more).performClick();
		popupItem(R.id.popup_goods_offsale).performClick();
		confirm();
		waitFor(() -> goods(1).optInt("is_on_sale") == 0);
		assertEquals(9, count(a, R.id.goods_listview));
		row(a, R.id.goods_listview, 0).findViewById(R.id.iv_goodslist_more).performClick();
		popupItem(R.id.popup_goods_delete).performClick();
		confirm();
		waitFor(() -> goods(2).optInt("is_delete") == 1);
		click(a, R.id.tv_goods_tab_recycle);
		waitFor(() -> count(a, R.id.goods_listview) == 3);
		row(a, R.id.goods_listview, 0).findViewById(R.id.iv_goodslist_more).performClick();
		assertEquals(View.GONE, popupItem(R.id.popup_goods_delete).getVisibility());
		popupItem(R.id.popup_goods_reset).performClick();
		confirm();
		waitFor(() -> goods(2).optInt("is_delete") == 0);
		assertEquals(2, count(a, R.id.goods_listview));
	}

	/**
	 * Ticking two rows shows the chosen bar with its count; clearing, after the confirm, hides the
	 * bar.
	 */
	@Test
	public void ticksRowsAndClearsThem() {
		MyGoodsActivity a = myGoods();
		row(a, R.id.goods_listview, 0).findViewById(R.id.goodslist_check_item).performClick();
		row(a, R.id.goods_listview, 2).findViewById(R.id.goodslist_check_item).performClick();
		assertEquals("已选 2 件", text(a, R.id.tv_goods_chosen));
		click(a, R.id.tv_goods_chosen_clear);
		confirm();
		assertEquals(View.GONE, a.findViewById(R.id.ll_goods_chosen).getVisibility());
	}

	/**
	 * The filter drills from the top level into 服装 on a second filter screen whose title carries
	 * the path, and 女装 is picked there. The list then shows its two goods and names 女装 on the
	 * filter button. Reset with confirm brings back all ten.
	 */
	@Test
	public void filtersByCategoryDrillDown() {
		MyGoodsActivity list = myGoods();
		click(list, R.id.tv_goods_filter);
		GoodsFilterActivity root = start(GoodsFilterActivity.class, next(list));
		waitFor(() -> count(root, R.id.lv_filter) == 3);
		row(root, R.id.lv_filter, 1).findViewById(R.id.ll_right_filter).performClick();
		Intent child = next(root);
		// The title holds the path with " > " separators; removing them leaves 服装.
		assertEquals("服装", child.getStringExtra("title").replace(" > ", "").trim());
		GoodsFilterActivity level = start(GoodsFilterActivity.class, child);
		waitFor(() -> count(level, R.id.lv_filter) == 2);
		row(level, R.id.lv_filter, 1).findViewById(R.id.filter_name).performClick();
		// Picking a category finishes the filter screen at once, and the list reloads without a
		// result being handed to it here.
		assertTrue(level.isFinishing());
		waitFor(() -> count(list, R.id.goods_listview) == 2);
		assertEquals("女装", text(list, R.id.tv_goods_filter));
		click(list, R.id.tv_goods_filter_reset);
		confirm();
		waitFor(() -> count(list, R.id.goods_listview) == 10);
	}

	/**
	 * The newer filter panel sends a sort order and a category back in one result intent; with
	 * ascending price, three goods match and the expected one comes first.
	 */
	@Test
	public void filterPanelSortsAndPicksCategory() {
		MyGoodsActivity list = myGoods();
		click(list, R.id.tv_goods_sort);
		Intent intent = next(list);
		NewGoodsFilterActivity a = start(NewGoodsFilterActivity.class, intent);
		waitFor(() -> count(a, R.id.lv_filter) == 3);
		click(a, R.id.tv_sort_price_asc);
		row(a, R.id.lv_filter, 0).findViewById(R.id.ll_right_filter).performClick();
		assertEquals("数码", text(a, R.id.tv_filter_name));
		row(a, R.id.lv_filter, 1).findViewById(R.id.filter_name).performClick();
		click(a, R.id.tv_filter_done);
		shadowOf(list).receiveResult(intent, Activity.RESULT_OK, shadowOf(a).getResultIntent());
		waitFor(() -> count(list, R.id.goods_listview) == 3);
		assertTrue(name(list, R.id.goods_listview, 0).startsWith("华为 FreeBuds"));
	}

	// ---- preview and editing ----

	static GoodsPreviewActivity preview(String id, int type) {
		// type goes in GOODS_TYPE: 1 on sale, 2 off sale, 3 in the bin, as the tests use it.
		return preview(new Intent().putExtra("goods_id", id).putExtra("GOODS_TYPE", type));
	}

	/**
	 * Both the description and stock fields are filled only once the item's details have loaded;
	 * settle() then runs the remaining queued work so later clicks act on a fully built screen.
	 */
	static GoodsPreviewActivity preview(Intent intent) {
		GoodsPreviewActivity a = start(GoodsPreviewActivity.class, intent);
		waitFor(() -> text(a, R.id.tv_goods_preview_desc).length() > 0 && text(a, R.id.tv_goods_preview_stock).length() > 0);
		settle();
		return a;
	}

	/**
	 * Deleting from the preview finishes it with a result that makes the list reload one row
	 * shorter. The row menu's preview entry starts the preview for a result with request code 102.
	 */
	@Test
	public void listReloadsWhenTheGoodsChangedInThePreview() {
		MyGoodsActivity a = myGoods();
		row(a, R.id.goods_listview, 0).findViewById(R.id.goods_item_left).performClick();
		Intent intent = next(a);
		GoodsPreviewActivity preview = preview(intent);
		click(preview, R.id.rl_goods_preview_more);
		dialogButton(R.id.dialog_goods_delete);
		confirm();
		waitFor(preview::isFinishing);
		// The preview's own result code is passed on unchanged; the reload depends on it.
		shadowOf(a).receiveResult(intent, shadowOf(preview).getResultCode(), null);
		waitFor(() -> count(a, R.id.goods_listview) == 9);
		row(a, R.id.goods_listview, 0).findViewById(R.id.iv_goodslist_more).performClick();
		popupItem(R.id.popup_goods_preview).performClick();
		assertEquals(102, shadowOf(a).getNextStartedActivityForResult().requestCode);
	}

	/**
	 * The preview shows the name, the price, the stock with its label, the category path and the
	 * description state. The photo strip has one view per picture, and tapping the second opens
	 * the pager at position 1, shown as 2/2.
	 */
	@Test
	public void previewShowsTheItemAndItsPictures() {
		GoodsPreviewActivity a = preview("1", 1);
		assertTrue(text(a, R.id.tv_goods_preview_name).contains("小米 14"));
		assertEquals("3699.00", text(a, R.id.tv_goods_preview_price));
		assertEquals("库存：25", text(a, R.id.tv_goods_preview_stock));
		assertEquals("数码>手机", text(a, R.id.tv_goods_preview_category));
		assertEquals("已添加", text(a, R.id.tv_goods_preview_desc));
		ViewGroup strip = (ViewGroup) a.findViewById(R.id.rlv_goods_preview_photo);
		assertEquals(2, strip.getChildCount());
		strip.getChildAt(1).findViewById(R.id.iv_preview_photo).performClick();
		Intent full = next(a);
		assertEquals(1, full.getIntExtra("position", 0));
		FullScreenViewPagerActivity pager = start(FullScreenViewPagerActivity.class, full);
		assertEquals("2/2", text(pager, R.id.tv_full_screen_index));
	}

	/**
	 * Each toggle is sent as soon as it is tapped, and the waits check the stored values: is_new
	 * 1, is_hot 0 and is_shipping 0 for goods 1. An off-sale item's top-right button puts it on
	 * sale after the confirm.
	 */
	@Test
	public void togglesFlagsAndPublishes() throws Exception {
		GoodsPreviewActivity a = preview("1", 1);
		click(a, R.id.rl_goods_preview_new);
		waitFor(() -> goods(1).optInt("is_new") == 1);
		click(a, R.id.rl_goods_preview_hot);
		waitFor(() -> goods(1).optInt("is_hot") == 0);
		click(a, R.id.cb_goods_preview_free_post);
		waitFor(() -> goods(1).optInt("is_shipping") == 0);
		GoodsPreviewActivity off = preview("5", 2);
		((TelnoTixTopView) off.findViewById(R.id.goodsdetail_topview)).getRightTextView().performClick();
		confirm();
		waitFor(() -> goods(5).optInt("is_on_sale") == 1);
	}

	/**
	 * The more sheet's promote entry opens the promotion screen. For an item in the bin, the sheet
	 * offers restore, which clears is_delete after the confirm.
	 */
	@Test
	public void moreSheetActsOnTheItem() throws Exception {
		GoodsPreviewActivity a = preview("2", 1);
		click(a, R.id.rl_goods_preview_more);
		dialogButton(R.id.dialog_goods_promote);
		opened(a, GoodsPromoteActivity.class);
		goods(2).put("is_delete", 1); // put in the bin through the preview in listReloadsWhenTheGoodsChangedInThePreview
		GoodsPreviewActivity bin = preview("2", 3);
		click(bin, R.id.rl_goods_preview_more);
		dialogButton(R.id.dialog_goods_reset);
		confirm();
		waitFor(() -> goods(2).optInt("is_delete") == 0);
	}

	/**
	 * The form checks the name, then the price, before anything is sent. Once the form is filled
	 * and a main picture is picked and cropped, saving appends a record with the name, the stock
	 * and an image, finishes, and opens the new item's preview. The preview's main picture leads
	 * back to the form filled for editing, and saving again updates the same record.
	 */
	@Test
	public void addsAnItemWithPictureAndEditsIt() throws Exception {
		// The server appends the new record, so its index is the array length taken before adding.
		int before = server.data.getJSONArray("goods").length();
		// as the category step of "add" starts it
		GoodsBasicInfoActivity a = start(GoodsBasicInfoActivity.class, new Intent().putExtra("category_id", "9"));
		click(a, R.id.btn_goods_basicinfo_preview);
		assertEquals(a.getString(R.string.sk_goods_basic_info_goods_name), toast());
		((EditText) a.findViewById(R.id.et_goods_basicinfo_name)).setText("碧螺春 100g");
		click(a, R.id.btn_goods_basicinfo_preview);
		assertEquals(a.getString(R.string.sk_goods_basic_info_goods_price_tips), toast());
		((EditText) a.findViewById(R.id.et_goods_basicinfo_price)).setText("88");
		((EditText) a.findViewById(R.id.et_goods_basicinfo_stock)).setText("6");
		click(a, R.id.iv_goods_preview_main);
		dialogButton(R.id.pick_choose_photo);
		pickAndCrop(a, "goods_image.jpg");
		click(a, R.id.btn_goods_basicinfo_preview);
		waitFor(() -> a.isFinishing());
		JSONObject added = server.data.getJSONArray("goods").getJSONObject(before);
		assertEquals("碧螺春 100g", added.getString("goods_name"));
		assertEquals(6, added.getInt("stock"));
		assertFalse(added.optString("img").isEmpty());
		GoodsPreviewActivity preview = start(GoodsPreviewActivity.class, next(a));
		assertTrue(text(preview, R.id.tv_goods_preview_name).contains("碧螺春"));
		click(preview, R.id.iv_goods_preview_main);
		GoodsBasicInfoActivity edit = start(GoodsBasicInfoActivity.class, next(preview));
		assertEquals("碧螺春 100g", ((EditText) edit.findViewById(R.id.et_goods_basicinfo_name)).getText().toString());
		((EditText) edit.findViewById(R.id.et_goods_basicinfo_name)).setText("碧螺春 200g");
		click(edit, R.id.btn_goods_basicinfo_preview);
		// added is the live record, so the wait sees the edit land in place.
		waitFor(() -> added.optString("goods_name").equals("碧螺春 200g"));
	}

	/**
	 * Opens the price editor for row 0, goods 1, through its row menu, starting it only once its
	 * intent has been recorded.
	 */
	static PriceEditActivity priceEditor() {
		MyGoodsActivity list = myGoods();
		row(list, R.id.goods_listview, 0).findViewById(R.id.iv_goodslist_more).performClick();
		popupItem(R.id.popup_goods_cart).performClick();
		waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
		return start(PriceEditActivity.class, next(list));
	}

	@Test
	public void editsPricesAndQuantityPrices() throws Exception {
		// Three rank prices are set before the editor loads, so the save can be checked for which
		// ones it keeps.
		goods(1).put("user_rank", new JSONArray("[{rank_id:0,rank_name:'a',price:'1'},{rank_id:0,rank_name:'b',price:'2'},{rank_id:1,rank_name:'VIP',price:'3899.00'}]"));
		PriceEditActivity a = priceEditor();
		assertEquals("3999.00", text(a, R.id.et_price_shop));
		((EditText) a.findViewById(R.id.et_price_shop)).setText(".");
		click(a, R.id.tv_price_markup); // not a number: the markup stays
		assertEquals("4599.00", text(a, R.id.et_price_market));
		((EditText) a.findViewById(R.id.et_price_shop)).setText("3");
		click(a, R.id.tv_price_markup);
		// The markup sets the market price from the shop price: 3 gives 3.6, that is 1.2 times it,
		// which the server then stores as 3.60.
		assertEquals("3.6", text(a, R.id.et_price_market));
		click(a, R.id.tv_price_add_volume);
		// Adding a quantity price puts a second row at index 1.
		View volume = adapter(a, R.id.lv_price_volume).getView(1, null, null);
		assertNotNull(volume);
		click(a, R.id.tv_price_save);
		waitFor(() -> a.isFinishing());
		assertEquals("3.00", goods(1).getString("shop_price"));
		assertEquals("3.60", goods(1).getString("market_price"));
		assertEquals(1, goods(1).getJSONArray("volume_number").length());
		assertEquals(1, goods(1).getJSONArray("user_rank").length()); // both ranks with id 0 are left out
	}

	/**
	 * A second quantity row with quantity 3 is refused on save with wrong_volume_num, and deleting
	 * that row asks first. An empty market price raises a dialog, and confirming it saves anyway,
	 * leaving the stored market price as it was.
	 */
	@Test
	public void priceEditorRejectsRepeatedQuantitiesAndAsksOnEmptyFields() throws Exception {
		PriceEditActivity a = priceEditor();
		click(a, R.id.tv_price_add_volume);
		ViewGroup list = (ViewGroup) a.findViewById(R.id.lv_price_volume);
		((EditText) list.getChildAt(1).findViewById(R.id.et_volume_number)).setText("3");
		((EditText) list.getChildAt(1).findViewById(R.id.et_volume_price)).setText("3800");
		click(a, R.id.tv_price_save);
		assertEquals(a.getString(R.string.wrong_volume_num), toast());
		list.getChildAt(1).findViewById(R.id.iv_delete).performClick();
		confirm();
		assertEquals(1, count(a, R.id.lv_price_volume));
		((EditText) a.findViewById(R.id.et_price_market)).setText("");
		click(a, R.id.tv_price_save);
		assertEquals(a.getString(R.string.wrong_null), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.confirm_message)).getText().toString());
		confirm();
		waitFor(() -> a.isFinishing());
		// The market price left empty on screen does not overwrite the stored value.
		assertEquals("4599.00", goods(1).getString("market_price"));
	}

	/**
	 * DatePicker months count from 0, so month is given 1-based and reduced by one: month 5
	 * selects index 4.
	 */
	static void pickDate(Activity host, int viewId, int year, int month, int day) {
		click(host, viewId);
		Intent intent = next(host);
		DateActivity date = start(DateActivity.class, intent);
		((DatePicker) date.findViewById(R.id.dp_date)).updateDate(year, month - 1, day);
		click(date, R.id.btn_date_ok);
	}

	/**
	 * Saving a promotion needs a price, then a start date. An end date before the start is refused
	 * with wrong_edate, and a valid period is saved along with the price.
	 */
	@Test
	public void setsPromotionPriceAndPeriod() throws Exception {
		GoodsPreviewActivity preview = preview("7", 1);
		click(preview, R.id.rl_goods_preview_more);
		dialogButton(R.id.dialog_goods_promote);
		GoodsPromoteActivity a = start(GoodsPromoteActivity.class, next(preview));
		click(a, R.id.btn_goods_basicinfo_preview);
		assertEquals(a.getString(R.string.sk_goods_promote_price_null), toast());
		((EditText) a.findViewById(R.id.et_goods_promote_price)).setText("9.9");
		click(a, R.id.btn_goods_basicinfo_preview);
		assertEquals(a.getString(R.string.sk_goods_promote_start_date_null), toast());
		pickDate(a, R.id.tv_goods_promote_start_date, 2030, 5, 10);
		assertEquals("2030-05-10", text(a, R.id.tv_goods_promote_start_date));
		pickDate(a, R.id.tv_goods_promote_end_date, 2030, 5, 1);
		assertEquals(a.getString(R.string.wrong_edate), toast());
		pickDate(a, R.id.tv_goods_promote_end_date, 2030, 6, 1);
		click(a, R.id.btn_goods_basicinfo_preview);
		waitFor(() -> a.isFinishing());
		assertEquals("2030-06-01", goods(7).getString("promote_end_date"));
		assertEquals(9.9, Double.parseDouble(goods(7).getString("promote_price")), 0);
	}

	/**
	 * Delete marks appear on the pictures but not on grid cell 3. Deleting one picture is saved at
	 * once, leaving one. Tapping cell 3 to pick and crop a photo, then saving, brings the count
	 * back to two.
	 */
	@Test
	public void editsTheAlbum() throws Exception {
		GoodsPreviewActivity preview = preview("1", 1);
		click(preview, R.id.rlv_goods_preview_album);
		AlbumActivity a = start(AlbumActivity.class, next(preview));
		ViewGroup grid = (ViewGroup) a.findViewById(R.id.dragGridView);
		// Idling the main looper lets the grid lay out its children before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, grid.getChildAt(3).findViewById(R.id.iv_gallery_delete).getVisibility());
		grid.getChildAt(0).findViewById(R.id.iv_gallery_delete).performClick();
		confirm();
		waitFor(() -> goods(1).optJSONArray("pictures").length() == 1);
		((GridView) grid).performItemClick(grid.getChildAt(3), 3, 3);
		dialogButton(R.id.pick_choose_photo);
		pickAndCrop(a, "goods_image3.jpg");
		click(a, R.id.login_baocun);
		waitFor(() -> a.isFinishing());
		assertEquals(2, goods(1).getJSONArray("pictures").length());
	}

	/**
	 * The editor gets the current HTML in CONTENT_PARAM, and publishing stores the edited HTML
	 * exactly. The detail page's description screen loads it into a WebView through
	 * loadDataWithBaseURL.
	 */
	@Test
	public void editsAndReadsTheDescription() throws Exception {
		GoodsPreviewActivity preview = preview("1", 1);
		click(preview, R.id.ll_goods_preview_desc);
		Intent intent = next(preview);
		assertTrue(intent.getStringExtra("CONTENT_PARAM").contains("骁龙"));
		GoodsEditorActivity a = start(GoodsEditorActivity.class, intent);
		((EditText) a.findViewById(android.R.id.edit)).setText("<p>新描述</p>");
		click(a, R.id.tv_editor_publish);
		waitFor(() -> a.isFinishing());
		assertEquals("<p>新描述</p>", goods(1).getString("goods_desc"));
		click(preview, R.id.tv_goods_preview_detail);
		GoodDetailActivity detail = start(GoodDetailActivity.class, next(preview));
		click(detail, R.id.tv_good_detail_desc);
		GoodsDescActivity desc = start(GoodsDescActivity.class, next(detail));
		WebView web = (WebView) desc.findViewById(R.id.help_web);
		waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertEquals("<p>新描述</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
	}

	/**
	 * Pictures inserted into the description are uploaded as they are picked. Once the server
	 * holds both uploads and no data-key attribute is left in the text, publishing stores img tags
	 * pointing at the server's files rather than local paths, and those files can be fetched.
	 */
	@Test
	public void descriptionPicturesAreUploadedAndSavedWithTheirServerUrls() throws Exception {
		GoodsPreviewActivity preview = preview("1", 1);
		click(preview, R.id.ll_goods_preview_desc);
		GoodsEditorActivity a = start(GoodsEditorActivity.class, next(preview));
		EditText edit = (EditText) a.findViewById(android.R.id.edit);
		for (String name : new String[] {"desc1.png", "desc2.png"}) {
			click(a, android.R.id.button1);
			shadowOf(a).receiveResult(next(a), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(picture(name)))));
		}
		JSONArray held = server.data.getJSONArray("attachments");
		// The wait needs both conditions, so publishing happens only after every picture has been
		// uploaded and its data-key attribute removed.
		waitFor(() -> held.length() == 2 && !edit.getText().toString().contains("data-key"));
		click(a, R.id.tv_editor_publish);
		waitFor(a::isFinishing);
		String desc = goods(1).getString("goods_desc");
		assertFalse(desc.contains(Environment.getExternalStorageDirectory().getPath()));
		for (int i = 0; i < 2; i++) {
			// A file's address is the API base with /api replaced by /, followed by the
			// attachment's stored path.
			String url = server.url().replace("/api", "/") + held.getJSONObject(i).getString("path");
			assertTrue(desc.contains("<img src=\"" + url + "\">"));
			assertTrue(new URL(url).openStream().readAllBytes().length > 0); // served
		}
	}
}
