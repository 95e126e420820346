/*
 * Drives the category screens under Robolectric with a signed-in session. It covers browsing the
 * platform tree level by level; adding, editing, deleting and searching categories; moving goods
 * between categories; the merchant's own tree; changing an item's categories from its preview; and
 * the multi-pick and chosen-list screens. Each test starts an activity, waits for its asynchronous
 * load to fill a list, and acts on rows found by category name. It then checks both the views and
 * the records the server holds. A screen launched by another is started from the intent that
 * screen recorded, and results are handed back by hand with receiveResult, since Robolectric does
 * not run the next activity itself.
 */
package com.telnotix;

import static com.telnotix.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ecmoban.android.shopkeeper.nenggeimall.R;
import com.ecmoban.android.shopkeeper.nenggeimall.TelnoTixApplication;
import com.telnotix.component.request.CategoryRequest;
import com.telnotix.component.view.TelnoTixTopView;
import com.telnotix.hamster.activity.*;
import com.telnotix.hamster.goods.GoodsBasicInfoActivity;
import com.telnotix.hamster.goods.GoodsCategoryActivity;
import com.telnotix.hamster.goods.GoodsMerchantCategoryActivity;
import com.telnotix.hamster.goods.GoodsPreviewActivity;
import com.telnotix.hamster.model.CATEGORY;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest extends TestSupport {
	@Before
	public void setUp() throws Exception {
		// Every test here works as a signed-in user, so the session is set up before each test
		// rather than inside it.
		signIn();
	}

	/**
	 * Finds the adapter index of the row whose CATEGORY name equals name exactly, scanning in
	 * adapter order so the first match wins. An absent name fails the test with an AssertionError
	 * naming it instead of returning -1. The adapter's items must be CATEGORY objects or the cast
	 * fails.
	 */
	static int position(Activity a, int listId, String name) {
		ListView list = (ListView) a.findViewById(listId);
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (((CATEGORY) list.getAdapter().getItem(i)).getCat_name().equals(name)) return i;
		throw new AssertionError("no row " + name);
	}

	/**
	 * Clicks one part of a row, not the whole row, because the parts do different things. For
	 * example, ll_next_category or ll_right_filter drills into the children, while filter_name or
	 * tv_category_name picks the category itself.
	 */
	static void clickRow(Activity a, int listId, String name, int partId) {
		row(a, listId, position(a, listId, name)).findViewById(partId).performClick();
	}

	/**
	 * Returns the names in adapter order, so callers comparing with a fixed list depend on that
	 * order; an empty adapter gives an empty list rather than a failure.
	 */
	static ArrayList<String> names(Activity a, int listId) {
		ListView list = (ListView) a.findViewById(listId);
		ArrayList<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(((CATEGORY) list.getAdapter().getItem(i)).getCat_name());
		return out;
	}

	/**
	 * The right-hand text of a screen's top bar serves as its action button, for example to move
	 * goods or to switch edit mode.
	 */
	static void topRight(Activity a, int topViewId) {
		((TelnoTixTopView) a.findViewById(topViewId)).getRightTextView().performClick();
	}

	/**
	 * Blocks until the first load has put at least one row in the list, so callers can look rows
	 * up by name straight away.
	 */
	static CategoryListActivity openList() {
		CategoryListActivity list = start(CategoryListActivity.class);
		waitFor(() -> names(list, R.id.lv_category_list).size() > 0);
		return list;
	}

	/**
	 * The top level holds three categories. Drilling into one replaces the list with its children
	 * and writes the path into the filter label, and Back climbs one level instead of closing the
	 * screen.
	 */
	@Test
	public void treeShowsTheServersCategoriesLevelByLevel() {
		CategoryListActivity list = openList();
		assertEquals(3, names(list, R.id.lv_category_list).size());
		assertTrue(names(list, R.id.lv_category_list).containsAll(Arrays.asList("数码", "服装", "食品")));
		clickRow(list, R.id.lv_category_list, "服装", R.id.ll_next_category);
		assertEquals("全部>服装", text(list, R.id.tv_filter_name));
		assertEquals(Arrays.asList("男装", "女装"), names(list, R.id.lv_category_list));
		// A second-level row still shows its drill-down control, so the tree can go deeper from
		// there.
		assertEquals(View.VISIBLE, row(list, R.id.lv_category_list, 0).findViewById(R.id.ll_next_category).getVisibility());
		// The key event passed is null, so the Back handling this reaches must work from the key
		// code alone.
		list.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(3, names(list, R.id.lv_category_list).size());
		assertFalse(list.isFinishing());
		// the platform list is kept for the chosen-category screens
		assertTrue(prefs().getString("category", "").contains("茶叶"));
	}

	/**
	 * Covers the whole add form: the empty-name check, then picking a parent on a separate screen
	 * and carrying it back as a result. A failed upload is reported, then a save succeeds, and the
	 * saved category is reopened for editing.
	 */
	@Test
	public void addsACategoryUnderAParentThenEditsIt() throws Exception {
		CategoryListActivity list = openList();
		click(list, R.id.btn_category_add);
		CategoryAddActivity add = startNext(list, CategoryAddActivity.class);
		click(add, R.id.btn_category_save);
		// Saving with no name is refused with this toast before anything is sent.
		assertEquals("分类名称不能为空", toast());
		((EditText) add.findViewById(R.id.et_category_name)).setText("相机");
		click(add, R.id.ll_category_parent);
		CategoryParentActivity parent = startNext(add, CategoryParentActivity.class);
		waitFor(() -> names(parent, R.id.lv_category).size() > 0);
		clickRow(parent, R.id.lv_category, "数码", R.id.filter_name);
		// Choosing a parent finishes the parent screen at once; its result intent is then passed
		// to the add screen by hand so the parent label gets filled in.
		assertTrue(parent.isFinishing());
		shadowOf(add).receiveResult(parent.getIntent(), Activity.RESULT_OK, shadowOf(parent).getResultIntent());
		assertEquals("数码", text(add, R.id.tv_category_parent));
		prefs().edit().putString("shopapi", "http://127.0.0.1:1/api").commit(); // the shop out of reach: the upload's failure is told
		click(add, R.id.btn_category_save);
		// The failure arrives asynchronously, so the test waits for the toast instead of asserting
		// right after the click.
		waitFor(() -> "数据好像走丢了呢".equals(toast()));
		// With the shop address pointing at the server again, the second save succeeds with the
		// same form contents.
		prefs().edit().putString("shopapi", server.url()).commit();
		click(add, R.id.btn_category_save);
		waitFor(add::isFinishing);
		JSONObject saved = server.find("categories", "cat_name", "相机");
		// parent_id 1 is the id of 数码, so the parent chosen on the other screen reached the saved
		// record.
		assertEquals(1, saved.getInt("parent_id"));

		// Opening the add screen with a category_id makes it an editor, which loads the record and
		// fills the name and parent before anything is typed.
		Intent edit = new Intent().putExtra("category_id", saved.getInt("cat_id"));
		CategoryAddActivity editor = start(CategoryAddActivity.class, edit);
		waitFor(() -> text(editor, R.id.et_category_name).equals("相机"));
		assertEquals("数码", text(editor, R.id.tv_category_parent));
		((EditText) editor.findViewById(R.id.et_category_name)).setText("单反相机");
		// Ticking cb_category_top moves the category to the top level, stored as parent_id 0, and
		// the show toggle turns is_show off, as the assertions below check.
		click(editor, R.id.cb_category_top);
		click(editor, R.id.iv_category_show);
		click(editor, R.id.btn_category_save);
		waitFor(editor::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
		// saved is the same object the server holds, so it shows the edit without a second lookup.
		assertEquals(0, saved.getInt("parent_id"));
		assertEquals("单反相机", saved.getString("cat_name"));
		assertEquals(0, saved.getInt("is_show"));
	}

	/**
	 * Deleting a category that still blocks deletion is refused with a message mentioning 商品, and
	 * the record stays. Cancel in the confirm dialog leaves a record alone. OK on a deletable
	 * category removes it from the server and from the visible level, and the screen stays on that
	 * level.
	 */
	@Test
	public void deletesAfterConfirmOrShowsWhyNot() throws Exception {
		// A second child, cat_id 50, is added under parent 8 (食品) before the list loads, so the
		// same level holds one refused and one deletable row.
		server.data.getJSONArray("categories").put(new JSONObject("{cat_id:50,cat_name:'饮料',parent_id:8,is_show:1}"));
		CategoryListActivity list = openList();
		clickRow(list, R.id.lv_category_list, "食品", R.id.ll_next_category);
		clickRow(list, R.id.lv_category_list, "茶叶", R.id.ll_category_delete);
		dialogButton(R.id.confirm_ok);
		waitFor(() -> toast() != null && toast().contains("商品"));
		// cat_id 9 is 茶叶, still on the server after the refusal.
		assertNotNull(server.find("categories", "cat_id", 9));
		clickRow(list, R.id.lv_category_list, "饮料", R.id.ll_category_delete);
		dialogButton(R.id.confirm_cancel);
		assertNotNull(server.find("categories", "cat_id", 50));
		clickRow(list, R.id.lv_category_list, "饮料", R.id.ll_category_delete);
		dialogButton(R.id.confirm_ok);
		waitFor(() -> !names(list, R.id.lv_category_list).contains("饮料"));
		assertNull(server.find("categories", "cat_id", 50));
		// After a delete the same level is reloaded, so the breadcrumb still names the parent.
		assertEquals("全部>食品", text(list, R.id.tv_filter_name));
	}

	/**
	 * A search matches names containing the keyword at every level, and each result row shows its
	 * parent path. Deleting from the results reloads them, and the edit button passes the category
	 * id on.
	 */
	@Test
	public void searchesByNameAndDeletesFromTheResults() throws Exception {
		// A fourth name containing 装 is added under parent 4 (服装), so the search returns four rows
		// and one of them can be deleted.
		server.data.getJSONArray("categories").put(new JSONObject("{cat_id:51,cat_name:'童装',parent_id:4,is_show:1}"));
		CategoryListActivity list = openList();
		click(list, R.id.ll_category_search);
		// The search screen is started after the click has been handled asynchronously, so the
		// test waits for the recorded intent before starting it.
		waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
		CategorySearchActivity search = startNext(list, CategorySearchActivity.class);
		EditText input = (EditText) search.findViewById(R.id.et_search_input);
		// The spaces around the keyword are part of the input; getting the four matches below
		// shows they are trimmed before matching.
		input.setText(" 装 ");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(Arrays.asList("服装", "男装", "女装", "童装"), names(search, R.id.lv_category_search));
		// Row 3 is 童装, and its path column holds only its parent's name.
		assertEquals("服装", ((TextView) row(search, R.id.lv_category_search, 3).findViewById(R.id.tv_category_path)).getText().toString());
		clickRow(search, R.id.lv_category_search, "童装", R.id.ll_category_delete);
		dialogButton(R.id.confirm_ok);
		waitFor(() -> names(search, R.id.lv_category_search).size() == 3);
		assertNull(server.find("categories", "cat_id", 51));
		clickRow(search, R.id.lv_category_search, "男装", R.id.ll_category_edit);
		// The edit button on a result opens the editor with that category's id; 5 is the id of 男装.
		assertEquals(5, next(search).getIntExtra("category_id", 0));
	}

	/**
	 * Moving goods needs a category picked first. Picking one keeps the list on its level. The
	 * move screen then lists that category's goods, edit mode shows check boxes, and the
	 * destination screen applies the move to the ticked goods after a confirm.
	 */
	@Test
	public void movesChosenGoodsIntoAnotherCategory() throws Exception {
		CategoryListActivity list = openList();
		click(list, R.id.btn_category_add);
		// The add screen's intent is read off the started-activity queue here, so it cannot be
		// taken for the move screen by startNext further down.
		next(list);
		topRight(list, R.id.category_list_topview);
		// With no row picked, the move action only shows this toast.
		assertEquals("请先点选一个分类", toast());
		clickRow(list, R.id.lv_category_list, "数码", R.id.ll_next_category);
		clickRow(list, R.id.lv_category_list, "耳机", R.id.tv_category_name);
		// Picking 耳机 leaves its level of two rows, 手机 and 耳机, on screen, and the test waits for
		// that list before moving on.
		waitFor(() -> names(list, R.id.lv_category_list).size() == 2);
		topRight(list, R.id.category_list_topview);
		CategoryMoveGoodsActivity goods = startNext(list, CategoryMoveGoodsActivity.class);
		// The move screen gets the picked category's id and name as extras; 3 is the id of 耳机.
		assertEquals(3, goods.getIntent().getIntExtra("category_id", 0));
		assertEquals("耳机", goods.getIntent().getStringExtra("category_name"));
		ListView lv = (ListView) goods.findViewById(R.id.lv_move_goods);
		waitFor(() -> lv.getAdapter().getCount() > 2);
		// The top bar's right button switches the goods list into edit mode, which makes the row
		// check boxes visible.
		topRight(goods, R.id.goodscategory_topview);
		// Goods rows start after the list's header views, so the first goods row is at index
		// getHeaderViewsCount().
		View first = lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv);
		assertEquals(View.VISIBLE, first.findViewById(R.id.goodslist_check_item).getVisibility());
		first.findViewById(R.id.goodslist_check_item).performClick();
		click(goods, R.id.btn_add_choice);
		CategoryMoveToActivity to = startNext(goods, CategoryMoveToActivity.class);
		String ids = to.getIntent().getStringExtra("goods_id");
		// Only one row is ticked, so the id list passed on is a single id with no comma, which the
		// goods_id lookup below can use directly.
		assertFalse(ids.contains(","));
		waitFor(() -> names(to, R.id.lv_category).size() == 3);
		// ll_right_filter drills into 服装 while filter_name picks a category, the same split as on
		// the list screen.
		clickRow(to, R.id.lv_category, "服装", R.id.ll_right_filter);
		assertEquals(Arrays.asList("男装", "女装"), names(to, R.id.lv_category));
		clickRow(to, R.id.lv_category, "女装", R.id.filter_name);
		dialogButton(R.id.confirm_ok);
		waitFor(to::isFinishing);
		// 6 is the id of 女装, now the moved item's category_id.
		assertEquals(6, server.find("goods", "goods_id", ids).getInt("category_id"));
		// RESULT_OK from the destination screen makes the goods screen finish as well.
		shadowOf(goods).receiveResult(to.getIntent(), Activity.RESULT_OK, null);
		assertTrue(goods.isFinishing());
	}

	/**
	 * With nothing ticked, add-choice starts no screen. Switching edit mode off again hides the
	 * row check boxes.
	 */
	@Test
	public void leavingEditModeHidesTheCheckBoxes() {
		Intent intent = new Intent().putExtra("category_id", 3).putExtra("category_name", "耳机");
		CategoryMoveGoodsActivity goods = start(CategoryMoveGoodsActivity.class, intent);
		ListView lv = (ListView) goods.findViewById(R.id.lv_move_goods);
		waitFor(() -> lv.getAdapter().getCount() > 2);
		topRight(goods, R.id.goodscategory_topview);
		click(goods, R.id.btn_add_choice);
		assertNull(next(goods));
		topRight(goods, R.id.goodscategory_topview);
		View first = lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv);
		assertEquals(View.GONE, first.findViewById(R.id.goodslist_check_item).getVisibility());
	}

	/**
	 * When the shop is a merchant, the home grid's category item opens the shop's own tree rather
	 * than the platform one. The move-to screen walks that same tree, and deleting a shop category
	 * there can be refused too.
	 */
	@Test
	public void homeGridOpensTheShopsOwnTreeForAMerchant() throws Exception {
		// This row's parent_id 999 matches no category; it counts among the merchant categories
		// but never appears at the top level.
		server.data.getJSONArray("merchant_categories").put(new JSONObject("{cat_id:150,cat_name:'孤儿',parent_id:999,is_show:1}"));
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		// The merchant flag on the application is set by a load that runs after MainActivity
		// starts, so the grid is clicked only once the flag reads 1.
		waitFor(() -> ((TelnoTixApplication) app()).merchant == 1);
		RecyclerView grid = (RecyclerView) main.get().findViewById(R.id.rv_home_second);
		// Child 1 of the second home grid is the item that opens the category list.
		grid.getChildAt(1).performClick();
		CategoryListActivity list = startNext(main.get(), CategoryListActivity.class);
		waitFor(() -> names(list, R.id.lv_category_list).size() > 0);
		assertEquals(Arrays.asList("店长推荐", "节日礼盒"), names(list, R.id.lv_category_list));
		// parent paths come from the merchant list itself, and a missing parent ends the walk
		CategoryRequest request = new CategoryRequest(app());
		request.fetchMerchantCategories();
		// The fetched list holds four entries, the parentless row included.
		waitFor(() -> request.merchantCategories.size() == 4);
		// Category 102 sits directly under 店长推荐, so its full path is that single name.
		for (CATEGORY c : request.merchantCategories) if (c.getCat_id() == 102) assertEquals("店长推荐", c.getAll_parent());
		CategoryMoveToActivity to = start(CategoryMoveToActivity.class, new Intent().putExtra("category_id", 103).putExtra("goods_id", "4"));
		waitFor(() -> names(to, R.id.lv_category).size() == 2); // moving goods walks the shop's own tree too
		clickRow(to, R.id.lv_category, "店长推荐", R.id.ll_right_filter);
		assertEquals(Arrays.asList("数码精选"), names(to, R.id.lv_category));
		// 节日礼盒 is cat_id 103; its delete is refused, so the merchant record remains.
		clickRow(list, R.id.lv_category_list, "节日礼盒", R.id.ll_category_delete);
		dialogButton(R.id.confirm_ok);
		waitFor(() -> toast() != null && toast().contains("商品"));
		assertNotNull(server.find("merchant_categories", "cat_id", 103));
		// MainActivity was built through a controller, so this test takes it down itself.
		main.pause().stop().destroy();
	}

	/**
	 * An item's platform category is changed on one screen, which opens on the item's current
	 * category already selected. Its shop category is changed on another screen, which refuses to
	 * confirm until a choice is made. Each change is saved on the server, and changing one leaves
	 * the other as it was.
	 */
	@Test
	public void changesAnItemsPlatformAndShopCategoryFromItsPreview() throws Exception {
		GoodsPreviewActivity preview = start(GoodsPreviewActivity.class, new Intent().putExtra("goods_id", "4").putExtra("GOODS_TYPE", 1));
		// Goods 4 starts in 数码>耳机, so the platform screen will show 耳机 selected inside 数码.
		waitFor(() -> text(preview, R.id.tv_goods_preview_category).equals("数码>耳机"));
		click(preview, R.id.ll_goods_preview_category);
		GoodsCategoryActivity platform = startNext(preview, GoodsCategoryActivity.class);
		waitFor(() -> names(platform, R.id.lv_category).size() == 3);
		clickRow(platform, R.id.lv_category, "数码", R.id.ll_right_filter);
		assertEquals("全部>数码", text(platform, R.id.tv_filter_name));
		assertTrue(row(platform, R.id.lv_category, position(platform, R.id.lv_category, "耳机")).findViewById(R.id.filter_name).isSelected());
		clickRow(platform, R.id.lv_category, "手机", R.id.filter_name);
		click(platform, R.id.btn_category_confirm);
		waitFor(platform::isFinishing);
		// 2 is the id of 手机.
		assertEquals(2, server.find("goods", "goods_id", 4).getInt("category_id"));
		// The platform screen's own result code is passed on, and the preview reloads and shows
		// the new path.
		shadowOf(preview).receiveResult(platform.getIntent(), shadowOf(platform).getResultCode(), null);
		waitFor(() -> text(preview, R.id.tv_goods_preview_category).equals("数码>手机"));

		click(preview, R.id.ll_goods_preview_shop_category);
		GoodsMerchantCategoryActivity shop = startNext(preview, GoodsMerchantCategoryActivity.class);
		waitFor(() -> names(shop, R.id.lv_category).size() == 2);
		click(shop, R.id.btn_category_confirm);
		assertEquals("请先选择", toast());
		clickRow(shop, R.id.lv_category, "节日礼盒", R.id.filter_name);
		click(shop, R.id.btn_category_confirm);
		waitFor(shop::isFinishing);
		assertEquals(103, server.find("goods", "goods_id", 4).getInt("merchant_category_id"));
		// The shop-category change leaves the platform category_id set above at 2.
		assertEquals(2, server.find("goods", "goods_id", 4).getInt("category_id"));
	}

	/**
	 * Started with no extras, as when adding goods, the category screen's confirm opens the
	 * basic-info form with the chosen id as a string: 8 for 食品.
	 */
	@Test
	public void addingGoodsChoosesTheCategoryFirst() {
		GoodsCategoryActivity platform = start(GoodsCategoryActivity.class);
		waitFor(() -> names(platform, R.id.lv_category).size() == 3);
		clickRow(platform, R.id.lv_category, "食品", R.id.filter_name);
		click(platform, R.id.btn_category_confirm);
		Intent basic = opened(platform, GoodsBasicInfoActivity.class);
		assertEquals("8", basic.getStringExtra("category_id"));
	}

	/**
	 * SelectCategoryActivity reads the chosen categories as JSON from the category extra. Removing
	 * a row takes two taps. Saving returns code 100 with only the remaining ids, and the top back
	 * button returns 99.
	 */
	@Test
	public void chosenListDropsSwipedRowsAndReturnsTheRest() {
		Intent intent = new Intent().putExtra("category", "{\"category\":[{\"cat_id\":2,\"cat_name\":\"手机\"},{\"cat_id\":3,\"cat_name\":\"耳机\"}]}");
		SelectCategoryActivity select = start(SelectCategoryActivity.class, intent);
		View row = row(select, R.id.slv_category_list, 0);
		// The first tap reveals the row's delete area and the second removes 手机, leaving only id
		// 3.
		row.findViewById(R.id.iv_category_del).performClick();
		row.findViewById(R.id.ll_category_delete).performClick();
		click(select, R.id.btn_category_save);
		assertEquals(100, shadowOf(select).getResultCode());
		assertEquals("{\"category\":[3]}", shadowOf(select).getResultIntent().getStringExtra("category"));
		// A fresh screen with the same input shows that leaving by the back button returns 99
		// without saving.
		SelectCategoryActivity back = start(SelectCategoryActivity.class, intent);
		click(back, R.id.top_view_back);
		assertEquals(99, shadowOf(back).getResultCode());
	}

	/**
	 * The pick screen starts with all ten categories and counts picks in tv_choose_num. A keyword
	 * from the shared search screen narrows the list, and Back restores it. Picks made while
	 * narrowed are kept, and confirming hands them to the chosen-list screen, whose saved result
	 * comes back as categorynum.
	 */
	@Test
	public void multiPicksCategoriesWithSearchThenReviewsTheChosenList() {
		CategoryChooseActivity choose = start(CategoryChooseActivity.class);
		ListView lv = (ListView) choose.findViewById(R.id.lv_category_choose);
		waitFor(() -> lv.getAdapter().getCount() == 10);
		// The item click is given a null view, so the pick handler works from the position alone.
		lv.performItemClick(null, position(choose, R.id.lv_category_choose, "手机"), 0);
		assertEquals("已选1个分类", text(choose, R.id.tv_choose_num));
		click(choose, R.id.et_search);
		waitFor(() -> shadowOf(choose).peekNextStartedActivity() != null);
		Intent search = next(choose);
		// The search screen is shared; the type extra tells it which kind of list it searches.
		assertEquals("category", search.getStringExtra("type"));
		// A search result with code 100 and KEYWORDS 装 narrows the list to the three names
		// containing it.
		shadowOf(choose).receiveResult(search, 100, new Intent().putExtra("KEYWORDS", "装"));
		assertEquals(3, lv.getAdapter().getCount());
		lv.performItemClick(null, position(choose, R.id.lv_category_choose, "女装"), 0);
		// Back while narrowed restores the full list instead of leaving, and the 女装 pick made
		// meanwhile is kept, so two picks reach the chosen list.
		choose.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(10, lv.getAdapter().getCount());
		click(choose, R.id.btn_choose_confirm);
		SelectCategoryActivity select = startNext(choose, SelectCategoryActivity.class);
		assertEquals(2, ((ListView) select.findViewById(R.id.slv_category_list)).getAdapter().getCount());
		click(select, R.id.btn_category_save);
		// The chosen list's save result, code 100, is fed back so the pick screen finishes and
		// reports how many categories were chosen.
		shadowOf(choose).receiveResult(select.getIntent(), 100, shadowOf(select).getResultIntent());
		assertEquals(100, shadowOf(choose).getResultCode());
		assertEquals(2, shadowOf(choose).getResultIntent().getIntExtra("categorynum", 0));
	}
}
