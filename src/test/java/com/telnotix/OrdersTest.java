/*
 * Robolectric tests that drive the order screens against the in-memory data held by `server`. They
 * check both what each screen shows and how the stored order records change. Every test signs in
 * first, then starts a screen with an `order_id` extra and works its widgets. It then reads the
 * stored order back through `order()` to check status, amounts or dispatch fields. A screen
 * started from another one is not launched by itself: the test takes the pending intent with
 * `next()`, starts the target itself, and hands the result back with `receiveResult` so the
 * calling list reloads. List rows are found by the order number they show.
 */
package com.telnotix;

import static com.telnotix.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.telnotix.component.view.BottomActionPopup;
import com.telnotix.component.view.CancelDispatchDialog;
import com.telnotix.component.view.ConfirmDialog;
import com.telnotix.consts.OrderType;
import com.telnotix.hamster.activity.ActionLogActivity;
import com.telnotix.hamster.activity.AddressChooseActivity;
import com.telnotix.hamster.activity.CustomerAddressEditActivity;
import com.telnotix.hamster.activity.CustomerAddressListActivity;
import com.telnotix.hamster.activity.DispatchOrdersActivity;
import com.telnotix.hamster.activity.MainActivity;
import com.telnotix.hamster.activity.MyOrdersActivity;
import com.telnotix.hamster.activity.OrderListActivity;
import com.telnotix.hamster.activity.SearchActivity;
import com.telnotix.hamster.activity.SendGoodsActivity;
import com.telnotix.hamster.activity.SubOrderActivity;
import com.telnotix.hamster.order.changeprice.ChangePriceActivity;
import com.telnotix.hamster.order.close.CloseOrderActivity;
import com.telnotix.hamster.order.detail.OrderDetailActivity;
import com.telnotix.hamster.order.expressinfo.ExpressInfoActivity;
import com.telnotix.hamster.order.surepay.SurePayActivity;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends TestSupport {
	@Before
	public void setUp() throws Exception {
		// Runs before every test, so each screen reaches the server as a signed-in user.
		signIn();
	}

	static JSONObject order(String id) {
		// Reads the stored record itself, not a screen's copy, so assertions see what the screens
		// actually saved.
		JSONObject order = server.find("orders", "order_id", id);
		// Fails with the missing id in the message, so callers can chain `optString` or `put`
		// without a null check.
		assertNotNull("no order " + id, order);
		return order;
	}

	/** The main screen's orders tab (OrdersFragment). */
	static Activity ordersTab() {
		Activity a = start(MainActivity.class);
		click(a, R.id.tv_tab_orders);
		// The count includes the list's header and footer rows, as the paging test shows by
		// subtracting 2. So more than 2 means at least one order row has loaded.
		waitFor(() -> list(a, R.id.order_fragment_list).getAdapter().getCount() > 2);
		return a;
	}

	/** Opens the ⋯ menu of an order row of the orders tab. */
	static BottomActionPopup menu(Activity a, int listId, String sn) {
		// Finds the row whose order-number text equals `sn` and taps its more icon, which opens a
		// new popup.
		row(list(a, listId), R.id.tv_order_sn, sn).findViewById(R.id.iv_orderlist_more).performClick();
		// Takes whatever popup the application recorded last, so this must run right after the tap
		// and before any other popup opens.
		return (BottomActionPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	static <T extends Activity> T screen(Class<T> type, String orderId) {
		// Only `order_id` is passed. The detail test that also needs `order_type` builds its
		// intent by hand.
		return start(type, new Intent().putExtra("order_id", orderId));
	}

	static void submit(Activity a, String... inputs) {
		// Inputs fill these fields in order, so at most two may be given. A single input, as on
		// the pay and close screens, leaves the second field as it is.
		int[] ids = {R.id.order_form_input1, R.id.order_form_input2};
		for (int i = 0; i < inputs.length; i++) ((EditText) a.findViewById(ids[i])).setText(inputs[i]);
		click(a, R.id.order_form_submit);
		// Lets the submit request and its response run before the caller checks the toast, the
		// finishing state or the stored order.
		settle();
	}

	static String started(Activity a) {
		Intent intent = next(a);
		// Yields text such as "OrderDetailActivity 1005". Callers compare with `endsWith`, or
		// strip the package prefix, so the check does not depend on how the package part is
		// printed.
		return intent.getComponent().getShortClassName() + " " + intent.getStringExtra("order_id");
	}

	static void assertDone(Activity a) {
		// A form screen counts as done only if it is finishing and has set RESULT_OK, which is
		// what the calling lists react to by reloading.
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
	}

	@Test
	public void changePriceStartsFromTheOrdersAmountsAndRefusesAnEmptyOne() {
		ChangePriceActivity c = screen(ChangePriceActivity.class, "1001");
		// Waits until the second field shows the order's stored amount in two-decimal form, which
		// proves the form loaded before anything is typed.
		waitFor(() -> text(c, R.id.order_form_input2).equals("12.00"));
		// An empty first amount must be refused: the screen stays open and a toast explains why.
		submit(c, "", "5");
		assertFalse(c.isFinishing());
		assertFalse(toast().isEmpty());
		submit(c, "100", "5");
		// Entering "100" is stored as "100.00", so the screen or server formats amounts to two
		// decimals.
		assertEquals("100.00", order("1001").optString("goods_amount"));
		assertDone(c);
	}

	@Test
	public void surePayThenCloseMoveTheOrderOnAndAShippedOneCannotClose() {
		SurePayActivity p = screen(SurePayActivity.class, "1002");
		// Confirming payment on order 1002 moves it to `await_ship`. That is also the state from
		// which the close below is allowed.
		submit(p, "bank");
		assertEquals("await_ship", order("1002").optString("status"));
		assertDone(p);
		CloseOrderActivity c = screen(CloseOrderActivity.class, "1002");
		submit(c, "out of stock");
		assertEquals("closed", order("1002").optString("status"));
		assertDone(c);
		// Order 1005 is already shipped, so closing it must be refused. The screen stays open and
		// the toast carries the shipped wording.
		CloseOrderActivity refused = screen(CloseOrderActivity.class, "1005");
		submit(refused, "x");
		assertFalse(refused.isFinishing());
		assertTrue(toast().contains("已发货"));
	}

	@Test
	public void shipWithCarrierWaybillAndQuantitiesThenExpressInfoShowsIt() {
		SendGoodsActivity s = screen(SendGoodsActivity.class, "1003");
		// Waits for two goods rows and three carrier options. Selecting before the spinner is
		// filled would pick nothing.
		waitFor(() -> ((LinearLayout) s.findViewById(R.id.send_goods_container)).getChildCount() == 2
				&& ((Spinner) s.findViewById(R.id.send_shipping)).getCount() == 3);
		// A first submit with no waybill number is refused, and the toast names the waybill field.
		click(s, R.id.send_submit);
		settle();
		assertTrue(toast().contains("运单号"));
		((Spinner) s.findViewById(R.id.send_shipping)).setSelection(1);
		((EditText) s.findViewById(R.id.send_invoice_no)).setText("STO1");
		click(s, R.id.send_submit);
		waitFor(s::isFinishing);
		assertDone(s);
		assertEquals("shipped", order("1003").optString("status"));
		assertEquals("STO1", order("1003").optString("invoice_no"));
		// Spinner position 1 is stored under this carrier name, so the spinner's order and the
		// stored name must stay in step.
		assertEquals("申通快递", order("1003").optString("shipping_name"));
		ExpressInfoActivity e = screen(ExpressInfoActivity.class, "1003");
		// The express info screen must show the waybill just saved, so the shipment details
		// round-trip through the server.
		waitFor(() -> text(e, R.id.order_form_info).contains("STO1"));
	}

	@Test
	public void dispatchToTheCheckedStores() {
		DispatchOrdersActivity d = screen(DispatchOrdersActivity.class, "1003");
		ListView stores = list(d, R.id.lv_dispatch_orders);
		// Three stores are listed for order 1003.
		waitFor(() -> stores.getAdapter().getCount() == 3);
		// Tapping a row changes whether that store is checked. Confirming then sends the checked
		// set, which is stored as `[1,3]` along with `is_grab` 1.
		row(stores, R.id.order_item_title, "天河店").performClick();
		click(d, R.id.tv_dispatch_sure);
		waitFor(d::isFinishing);
		assertDone(d);
		assertEquals(1, order("1003").optInt("is_grab"));
		assertEquals("[1,3]", order("1003").optJSONArray("grab_stores").toString());
	}

	@Test
	public void detailShowsTheOrderItsLogAndCancelsIt() {
		// The order type travels with the id, so the detail screen knows which state the order is
		// in.
		OrderDetailActivity a = start(OrderDetailActivity.class, new Intent().putExtra("order_id", "1001").putExtra("order_type", OrderType.AWAIT_PAY));
		// The order number showing is the sign that the detail has loaded.
		waitFor(() -> text(a, R.id.detail_order).contains("2025011410001"));
		assertTrue(text(a, R.id.detail_goods).contains("小米 14"));
		click(a, R.id.detail_actions);
		// The actions button only issues an intent. The log screen is started from it here and
		// must list one entry for this order.
		ActionLogActivity log = start(ActionLogActivity.class, next(a));
		assertEquals(1, list(log, R.id.listView).getAdapter().getCount());
		click(a, R.id.detail_cancel);
		((ConfirmDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
		waitFor(() -> text(a, R.id.detail_order).contains("已关闭"));
		assertEquals("closed", order("1001").optString("status"));
		// The detail screen stays open after cancelling but sets RESULT_OK, so whoever opened it
		// can reload.
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
	}

	@Test
	public void aSplitOrdersDetailListsItsSubOrdersWhichOpenTheirOwnDetail() {
		OrderDetailActivity d = screen(OrderDetailActivity.class, "1006");
		// The sub-order entry becomes visible only once the loaded order turns out to be split, so
		// the test waits for that before tapping it.
		waitFor(() -> d.findViewById(R.id.detail_suborders).getVisibility() == View.VISIBLE);
		click(d, R.id.detail_suborders);
		SubOrderActivity a = startNext(d, SubOrderActivity.class);
		assertEquals(2, list(a, R.id.order_list).getAdapter().getCount());
		// Position 1 is the second of the two sub-orders, because this list has no header. Its own
		// detail opens in turn.
		list(a, R.id.order_list).performItemClick(null, 1, 0);
		OrderDetailActivity sub = startNext(a, OrderDetailActivity.class);
		waitFor(() -> text(sub, R.id.detail_order).contains("2025010810062"));
		// Goods are shown as name, a space, "×" and the quantity.
		assertEquals("华为 FreeBuds 5i \u00d71", text(sub, R.id.detail_goods));
	}

	@Test
	public void consigneeIsPickedOrEnteredWithTheRegionPicker() {
		CustomerAddressListActivity l = screen(CustomerAddressListActivity.class, "1001");
		waitFor(() -> list(l, R.id.order_list).getAdapter().getCount() == 2);
		// Tapping the named address row writes that address into order 1001 and closes the list.
		row(list(l, R.id.order_list), R.id.tv_address_name, "公司").performClick();
		waitFor(l::isFinishing);
		assertEquals("中山东路 200 号", order("1001").optString("address"));
		CustomerAddressListActivity l2 = screen(CustomerAddressListActivity.class, "1001");
		waitFor(() -> list(l2, R.id.order_list).getAdapter().getCount() == 2);
		// The edit icon inside the row opens the edit screen for that address instead of picking
		// it.
		row(list(l2, R.id.order_list), R.id.tv_address_name, "公司").findViewById(R.id.ll_edit_address).performClick();
		CustomerAddressEditActivity e = start(CustomerAddressEditActivity.class, next(l2));
		click(e, R.id.tv_region);
		Intent pick = next(e);
		AddressChooseActivity c = start(AddressChooseActivity.class, pick);
		ListView regions = list(c, R.id.address_list);
		// The region is chosen one level at a time. Each tap loads the next level, so every loop
		// pass waits for a non-empty, enabled list before tapping.
		for (String name : new String[]{"中国", "北京", "北京市", "海淀区"}) {
			waitFor(() -> regions.getAdapter() != null && regions.isEnabled() && regions.getAdapter().getCount() > 0);
			View v = row(regions, R.id.order_item_title, name);
			regions.performItemClick(v, regions.getPositionForView(v), 0);
		}
		waitFor(c::isFinishing);
		// The picker's result is handed back by hand, since Robolectric does not return results
		// between activities on its own.
		shadowOf(e).receiveResult(pick, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
		assertTrue(text(e, R.id.tv_region).contains("北京市"));
		((EditText) e.findViewById(R.id.et_address)).setText("长安街 1 号");
		click(e, R.id.btn_save_address);
		waitFor(e::isFinishing);
		assertEquals("长安街 1 号", order("1001").optString("address"));
		// The stored city is the id that belongs to the region picked above.
		assertEquals("21", order("1001").optString("city"));
	}

	@Test
	public void orderListTabsShowTheServersOrdersOfEachState() {
		// Opens the order list through the home grid's second entry, exactly as the home screen
		// would.
		OrderListActivity a = start(OrderListActivity.class, fromHome(R.id.rv_home_first, 1));
		waitFor(() -> list(a, R.id.listview).getAdapter() != null && list(a, R.id.listview).getAdapter().getCount() == 4);
		// Only looks the row up, so its presence among the four rows of the first tab is what is
		// checked.
		row(list(a, R.id.listview), R.id.tv_order_sn, "2025011310003");
		click(a, R.id.rl_2);
		// The second tab holds the three orders of its own state, and tapping one opens that
		// order's detail.
		waitFor(() -> list(a, R.id.listview).getAdapter().getCount() == 3);
		row(list(a, R.id.listview), R.id.tv_order_sn, "2025011010005").performClick();
		assertTrue(started(a).endsWith("OrderDetailActivity 1005"));
		click(a, R.id.fragment_order_searchlayout); // the bottom bar hides while the search is open
		// Moves the clock past the search bar's animation, since the bottom bar is hidden once the
		// animation has run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, a.findViewById(R.id.ll_bottom).getVisibility());
		// Any result coming back from the search screen, here code 100, brings the bottom bar
		// back.
		shadowOf(a).receiveResult(opened(a, SearchActivity.class), 100, null);
		assertEquals(View.VISIBLE, a.findViewById(R.id.ll_bottom).getVisibility());
	}

	@Test
	public void statusListMenuActsOnTheRowsOrderAndReloads() throws Exception {
		OrderListActivity a = start(OrderListActivity.class, fromHome(R.id.rv_home_first, 1));
		waitFor(() -> list(a, R.id.listview).getAdapter() != null && list(a, R.id.listview).getAdapter().getCount() == 4);
		// With `is_grab` at 0 the order counts as not dispatched. Cancelling its dispatch must
		// then fail with the matching toast and leave the data as it is.
		order("1004").put("is_grab", 0);
		menu(a, R.id.listview, "2025011210004").cancelDispatchView.performClick();
		((CancelDispatchDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
		waitFor(() -> "该订单未派单".equals(toast()));
		order("1004").put("is_grab", 1);
		menu(a, R.id.listview, "2025011210004").cancelDispatchView.performClick();
		((CancelDispatchDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
		// With `is_grab` set to 1, the same cancel clears it. After the list reloads, the row's
		// menu offers dispatch again.
		waitFor(() -> order("1004").optInt("is_grab") == 0);
		settle();
		assertEquals(View.VISIBLE, menu(a, R.id.listview, "2025011210004").dispatchView.getVisibility());
		menu(a, R.id.listview, "2025011310003").closeOrderView.performClick();
		Intent close = next(a);
		submit(start(CloseOrderActivity.class, close), "out of stock");
		assertEquals("closed", order("1003").optString("status"));
		// The closed order leaves this tab only once the list gets RESULT_OK back and reloads, so
		// the count falls from 4 to 3.
		shadowOf(a).receiveResult(close, Activity.RESULT_OK, null);
		waitFor(() -> list(a, R.id.listview).getAdapter().getCount() == 3);
	}

	@Test
	public void ordersTabPagesAndReloadsAfterAnAction() throws Exception {
		JSONArray orders = server.data.getJSONArray("orders");
		// Five copies of order 1001 are added, each rebuilt from its JSON text so 1001 itself
		// stays unchanged. They get ids 2000 to 2004 and order numbers X0 to X4, which is enough
		// to need a second page.
		for (int i = 0; i < 5; i++) orders.put(new JSONObject(order("1001").toString()).put("order_id", 2000 + i).put("order_sn", "X" + i));
		Activity a = ordersTab();
		ListView list = list(a, R.id.order_fragment_list);
		// The first page shows 10 orders once the header and footer rows are subtracted.
		assertEquals(10, list.getAdapter().getCount() - 2);
		click(a, R.id.xlistview_footer_hint);
		// The footer loads the rest: 13 orders, which are the 8 already held plus the 5 copies.
		waitFor(() -> list.getAdapter().getCount() - 2 == 13);
		menu(a, R.id.order_fragment_list, "2025011510002").surePayView.performClick();
		Intent pay = next(a);
		SurePayActivity p = start(SurePayActivity.class, pay);
		submit(p, "bank");
		assertDone(p);
		shadowOf(a).receiveResult(pay, Activity.RESULT_OK, null);
		// Returning RESULT_OK after the payment reloads from the first page, so the count goes
		// back to 10 and the paid order shows its new status.
		waitFor(() -> list.getAdapter().getCount() - 2 == 10);
		assertEquals("待发货", ((TextView) row(list, R.id.tv_order_sn, "2025011510002").findViewById(R.id.tv_order_status)).getText());
	}

	@Test
	public void eachMenuEntryOpensItsScreenForTheOrder() {
		Activity a = ordersTab();
		int l = R.id.order_fragment_list;
		// A new menu is opened for each entry, and every entry must start its screen with that
		// row's order id.
		menu(a, l, "2025011410001").changePriceView.performClick();
		assertEquals(".order.changeprice.ChangePriceActivity 1001", started(a).replace("com.telnotix.hamster", ""));
		menu(a, l, "2025011410001").surePayView.performClick();
		assertTrue(started(a).endsWith("SurePayActivity 1001"));
		menu(a, l, "2025011410001").closeOrderView.performClick();
		assertTrue(started(a).endsWith("CloseOrderActivity 1001"));
		menu(a, l, "2025011410001").actionListView.performClick();
		assertTrue(started(a).endsWith("actionlist.ActionListActivity 1001"));
		// Order 1003 is used for the shipping and dispatch entries, and shipped order 1005 for
		// express info, so each entry is tried on an order in the right state.
		menu(a, l, "2025011310003").sendGoodsView.performClick();
		assertTrue(started(a).endsWith("SendGoodsActivity 1003"));
		menu(a, l, "2025011310003").dispatchView.performClick();
		assertTrue(started(a).endsWith("DispatchOrdersActivity 1003"));
		menu(a, l, "2025011010005").expressInfoView.performClick();
		assertTrue(started(a).endsWith("ExpressInfoActivity 1005"));
		// Cancelling dispatch opens a confirm dialog rather than a screen. Confirming it clears
		// `is_grab` on order 1004.
		menu(a, l, "2025011210004").cancelDispatchView.performClick();
		((CancelDispatchDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
		waitFor(() -> order("1004").optInt("is_grab") == 0);
	}

	@Test
	public void searchFindsAnOrderAndCancelsItsDispatch() {
		// The fourth home entry opens this screen, and its search bar issues the search screen's
		// intent once the animation has run.
		MyOrdersActivity my = start(MyOrdersActivity.class, fromHome(R.id.rv_home_first, 3));
		click(my, R.id.fragment_order_searchlayout);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		SearchActivity a = start(SearchActivity.class, next(my));
		EditText input = (EditText) a.findViewById(R.id.et_search_input);
		// The search matches on the consignee text, and exactly one order row must come back.
		input.setText("张三（公司）");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> list(a, R.id.search_listview).getAdapter().getCount() - 2 == 1);
		menu(a, R.id.search_listview, "2025011210004").cancelDispatchView.performClick();
		((CancelDispatchDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
		waitFor(() -> order("1004").optInt("is_grab") == 0);
		settle();
		// After the cancel and its refresh, the menu of the found row offers dispatch again, so
		// the search list reloads just like the order tabs do.
		assertEquals(View.VISIBLE, menu(a, R.id.search_listview, "2025011210004").dispatchView.getVisibility());
		row(list(a, R.id.search_listview), R.id.tv_order_sn, "2025011210004").performClick();
		assertTrue(started(a).endsWith("OrderDetailActivity 1004"));
	}
}
