package com.telnotix;

import static com.telnotix.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
	@Before
	public void setUp() {
		signIn();
	}

	@After
	public void tearDown() {
		stopServer();
	}

	static JSONObject order(String id) {
		JSONArray orders = server.data.optJSONArray("orders");
		for (int i = 0; i < orders.length(); i++)
			if (orders.optJSONObject(i).optString("order_id").equals(id)) return orders.optJSONObject(i);
		throw new AssertionError("no order " + id);
	}

	/** The visible list row whose view textId shows text. */
	static View row(ListView list, int textId, String text) {
		list.measure(0, 0);
		list.layout(0, 0, 1080, 100000);
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView t = (TextView) list.getChildAt(i).findViewById(textId);
			if (t != null && t.getText().toString().contains(text)) return list.getChildAt(i);
		}
		throw new AssertionError("no row " + text);
	}

	static ListView list(Activity a, int id) {
		return (ListView) a.findViewById(id);
	}

	static MyOrdersActivity myOrders() {
		MyOrdersActivity a = start(MyOrdersActivity.class);
		waitFor(() -> list(a, R.id.order_fragment_list).getAdapter().getCount() > 2);
		return a;
	}

	/** Opens the ⋯ menu of an order row of the orders tab. */
	static BottomActionPopup menu(MyOrdersActivity a, String sn) {
		row(list(a, R.id.order_fragment_list), R.id.tv_order_sn, sn).findViewById(R.id.iv_orderlist_more).performClick();
		return (BottomActionPopup) ShadowApplication.getInstance().getLatestPopupWindow();
	}

	/** Runs the screen a menu entry started and hands its result back to the list. */
	static <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent intent = next(from);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return start(type, intent);
	}

	static void submit(Activity a, int id, String... inputs) {
		int[] ids = {R.id.order_form_input1, R.id.order_form_input2};
		for (int i = 0; i < inputs.length; i++) ((EditText) a.findViewById(ids[i])).setText(inputs[i]);
		click(a, id);
		settle();
	}

	static void reload(MyOrdersActivity a, int requestCode, Activity done) {
		assertTrue(done.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(done).getResultCode());
		a.getFragmentManager().getFragments().get(0).onActivityResult(requestCode, Activity.RESULT_OK, null);
		settle();
	}

	@Test
	public void orderListTabsShowTheServersOrdersOfEachState() {
		OrderListActivity a = start(OrderListActivity.class, new Intent().putExtra("order_type", OrderType.AWAIT_SHIP));
		waitFor(() -> list(a, R.id.listview).getAdapter() != null && list(a, R.id.listview).getAdapter().getCount() == 2);
		row(list(a, R.id.listview), R.id.tv_order_sn, "2025011310003");
		click(a, R.id.rl_2);
		waitFor(() -> list(a, R.id.listview).getAdapter().getCount() == 1);
		row(list(a, R.id.listview), R.id.tv_order_sn, "2025011010005");
	}

	@Test
	public void myOrdersPagesAndSwitchesToReturns() throws Exception {
		JSONArray orders = server.data.getJSONArray("orders");
		for (int i = 0; i < 5; i++) orders.put(new JSONObject(order("1001").toString()).put("order_id", 2000 + i).put("order_sn", "X" + i));
		MyOrdersActivity a = myOrders();
		ListView list = list(a, R.id.order_fragment_list);
		assertEquals(10, list.getAdapter().getCount() - 2);
		click(a, R.id.xlistview_footer_hint);
		waitFor(() -> list.getAdapter().getCount() - 2 == 13);
		click(a, R.id.order_tab_returns);
		waitFor(() -> list.getAdapter().getCount() - 2 == server.data.optJSONArray("returns").length());
	}

	@Test
	public void searchFindsAnOrderByKeyword() {
		SearchActivity a = start(SearchActivity.class, new Intent().putExtra("type", "order"));
		EditText input = (EditText) a.findViewById(R.id.et_search_input);
		input.setText("王五");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> list(a, R.id.search_listview).getAdapter().getCount() - 2 == 2);
		row(list(a, R.id.search_listview), R.id.tv_order_sn, "2025010810006").performClick();
		assertEquals(OrderDetailActivity.class.getName(), next(a).getComponent().getClassName());
	}

	@Test
	public void detailShowsTheOrderItsLogAndCancelsIt() {
		OrderDetailActivity a = start(OrderDetailActivity.class, new Intent().putExtra("order_id", "1001").putExtra("order_type", OrderType.AWAIT_PAY));
		waitFor(() -> text(a, R.id.detail_order).contains("2025011410001"));
		assertTrue(text(a, R.id.detail_goods).contains("小米 14"));
		click(a, R.id.detail_actions);
		ActionLogActivity log = follow(a, ActionLogActivity.class);
		assertEquals(1, list(log, R.id.listView).getAdapter().getCount());
		click(a, R.id.detail_cancel);
		((ConfirmDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
		waitFor(() -> "closed".equals(order("1001").optString("status")));
		waitFor(() -> text(a, R.id.detail_order).contains("已关闭"));
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
	}

	@Test
	public void subOrdersOpenTheirDetail() throws Exception {
		JSONObject data = new JSONObject().put("suborders", new JSONArray().put(new JSONObject().put("id", "1002").put("order_sn", "2025011510002")));
		SubOrderActivity a = start(SubOrderActivity.class, new Intent().putExtra("data", data.toString()));
		ListView list = list(a, R.id.order_list);
		list.performItemClick(null, 0, 0);
		assertEquals("1002", next(a).getStringExtra("order_id"));
	}

	@Test
	public void changePriceFromTheMenuChangesTheOrder() {
		MyOrdersActivity a = myOrders();
		menu(a, "2025011410001").changePriceView.performClick();
		ChangePriceActivity c = follow(a, ChangePriceActivity.class);
		waitFor(() -> text(c, R.id.order_form_input2).equals("12.00"));
		submit(c, R.id.order_form_submit, "", "5");
		assertFalse(toast().isEmpty());
		submit(c, R.id.order_form_submit, "100", "5");
		assertEquals("100.00", order("1001").optString("goods_amount"));
		reload(a, 102, c);
		row(list(a, R.id.order_fragment_list), R.id.tv_order_sn, "2025011410001");
	}

	@Test
	public void surePayThenCloseMoveTheOrderOn() {
		MyOrdersActivity a = myOrders();
		menu(a, "2025011510002").surePayView.performClick();
		SurePayActivity p = follow(a, SurePayActivity.class);
		submit(p, R.id.order_form_submit, "bank");
		assertEquals("await_ship", order("1002").optString("status"));
		reload(a, 113, p);
		menu(a, "2025011510002").closeOrderView.performClick();
		CloseOrderActivity c = follow(a, CloseOrderActivity.class);
		submit(c, R.id.order_form_submit, "out of stock");
		assertEquals("closed", order("1002").optString("status"));
		reload(a, 104, c);
		// A shipped order can't be closed: the refusal shows.
		CloseOrderActivity refused = start(CloseOrderActivity.class, new Intent().putExtra("order_id", "1005"));
		submit(refused, R.id.order_form_submit, "x");
		assertFalse(refused.isFinishing());
		assertTrue(toast().contains("已发货"));
	}

	@Test
	public void shipAnOrderWithCarrierWaybillAndQuantities() {
		MyOrdersActivity a = myOrders();
		menu(a, "2025011310003").sendGoodsView.performClick();
		SendGoodsActivity s = follow(a, SendGoodsActivity.class);
		waitFor(() -> ((LinearLayout) s.findViewById(R.id.send_goods_container)).getChildCount() == 2);
		click(s, R.id.send_submit);
		settle();
		assertTrue(toast().contains("运单号"));
		((Spinner) s.findViewById(R.id.send_shipping)).setSelection(1);
		((EditText) s.findViewById(R.id.send_invoice_no)).setText("STO1");
		click(s, R.id.send_submit);
		waitFor(s::isFinishing);
		assertEquals("shipped", order("1003").optString("status"));
		assertEquals("STO1", order("1003").optString("invoice_no"));
		assertEquals("申通快递", order("1003").optString("shipping_name"));
		reload(a, 111, s);
		menu(a, "2025011310003").expressInfoView.performClick();
		ExpressInfoActivity e = follow(a, ExpressInfoActivity.class);
		waitFor(() -> text(e, R.id.order_form_info).contains("STO1"));
	}

	@Test
	public void dispatchToStoresAndCancelTheDispatch() {
		MyOrdersActivity a = myOrders();
		menu(a, "2025011310003").dispatchView.performClick();
		DispatchOrdersActivity d = follow(a, DispatchOrdersActivity.class);
		ListView stores = list(d, R.id.lv_dispatch_orders);
		waitFor(() -> stores.getAdapter().getCount() == 3);
		row(stores, R.id.order_item_title, "天河店").performClick();
		click(d, R.id.tv_dispatch_sure);
		waitFor(d::isFinishing);
		assertEquals(1, order("1003").optInt("is_grab"));
		assertEquals("[1,3]", order("1003").optJSONArray("grab_stores").toString());
		reload(a, 105, d);
		menu(a, "2025011310003").cancelDispatchView.performClick();
		((CancelDispatchDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
		waitFor(() -> order("1003").optInt("is_grab") == 0);
	}

	@Test
	public void consigneeIsPickedOrEnteredWithTheRegionPicker() {
		CustomerAddressListActivity l = start(CustomerAddressListActivity.class, new Intent().putExtra("order_id", "1001"));
		ListView list = list(l, R.id.order_list);
		waitFor(() -> list.getAdapter().getCount() == 2);
		row(list, R.id.tv_address_name, "公司").performClick();
		waitFor(l::isFinishing);
		assertEquals("中山东路 200 号", order("1001").optString("address"));
		CustomerAddressListActivity l2 = start(CustomerAddressListActivity.class, new Intent().putExtra("order_id", "1001"));
		waitFor(() -> list(l2, R.id.order_list).getAdapter().getCount() == 2);
		row(list(l2, R.id.order_list), R.id.tv_address_name, "公司").findViewById(R.id.ll_edit_address).performClick();
		CustomerAddressEditActivity e = follow(l2, CustomerAddressEditActivity.class);
		click(e, R.id.tv_region);
		Intent pick = next(e);
		AddressChooseActivity c = start(AddressChooseActivity.class, pick);
		ListView regions = list(c, R.id.address_list);
		for (String name : new String[]{"中国", "北京", "北京市", "海淀区"}) {
			waitFor(() -> c.isFinishing() || regions.getAdapter() != null && regions.isEnabled() && regions.getAdapter().getCount() > 0);
			row(regions, R.id.order_item_title, name).performClick();
			settle();
		}
		waitFor(c::isFinishing);
		shadowOf(e).receiveResult(pick, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
		assertTrue(text(e, R.id.tv_region).contains("北京市"));
		((EditText) e.findViewById(R.id.et_address)).setText("长安街 1 号");
		click(e, R.id.btn_save_address);
		waitFor(e::isFinishing);
		assertEquals("长安街 1 号", order("1001").optString("address"));
		assertEquals("21", order("1001").optString("city"));
	}
}
