package com.telnotix;

import static com.telnotix.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.telnotix.hamster.activity.DispatchOrdersActivity;
import com.telnotix.hamster.activity.SendGoodsActivity;
import com.telnotix.hamster.order.changeprice.ChangePriceActivity;
import com.telnotix.hamster.order.close.CloseOrderActivity;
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

	/** The list row whose view textId shows text. */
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

	static <T extends Activity> T screen(Class<T> type, String orderId) {
		return start(type, new Intent().putExtra("order_id", orderId));
	}

	static void submit(Activity a, String... inputs) {
		int[] ids = {R.id.order_form_input1, R.id.order_form_input2};
		for (int i = 0; i < inputs.length; i++) ((EditText) a.findViewById(ids[i])).setText(inputs[i]);
		click(a, R.id.order_form_submit);
		settle();
	}

	static void assertDone(Activity a) {
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
	}

	@Test
	public void changePriceStartsFromTheOrdersAmountsAndRefusesAnEmptyOne() {
		ChangePriceActivity c = screen(ChangePriceActivity.class, "1001");
		waitFor(() -> text(c, R.id.order_form_input2).equals("12.00"));
		submit(c, "", "5");
		assertFalse(c.isFinishing());
		assertFalse(toast().isEmpty());
		submit(c, "100", "5");
		assertEquals("100.00", order("1001").optString("goods_amount"));
		assertDone(c);
	}

	@Test
	public void surePayThenCloseMoveTheOrderOnAndAShippedOneCannotClose() {
		SurePayActivity p = screen(SurePayActivity.class, "1002");
		submit(p, "bank");
		assertEquals("await_ship", order("1002").optString("status"));
		assertDone(p);
		CloseOrderActivity c = screen(CloseOrderActivity.class, "1002");
		submit(c, "out of stock");
		assertEquals("closed", order("1002").optString("status"));
		assertDone(c);
		CloseOrderActivity refused = screen(CloseOrderActivity.class, "1005");
		submit(refused, "x");
		assertFalse(refused.isFinishing());
		assertTrue(toast().contains("已发货"));
	}

	@Test
	public void shipWithCarrierWaybillAndQuantitiesThenExpressInfoShowsIt() {
		SendGoodsActivity s = screen(SendGoodsActivity.class, "1003");
		waitFor(() -> ((LinearLayout) s.findViewById(R.id.send_goods_container)).getChildCount() == 2
				&& ((Spinner) s.findViewById(R.id.send_shipping)).getCount() == 3);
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
		assertEquals("申通快递", order("1003").optString("shipping_name"));
		ExpressInfoActivity e = screen(ExpressInfoActivity.class, "1003");
		waitFor(() -> text(e, R.id.order_form_info).contains("STO1"));
	}

	@Test
	public void dispatchToTheCheckedStores() {
		DispatchOrdersActivity d = screen(DispatchOrdersActivity.class, "1003");
		ListView stores = list(d, R.id.lv_dispatch_orders);
		waitFor(() -> stores.getAdapter().getCount() == 3);
		row(stores, R.id.order_item_title, "天河店").performClick();
		click(d, R.id.tv_dispatch_sure);
		waitFor(d::isFinishing);
		assertDone(d);
		assertEquals(1, order("1003").optInt("is_grab"));
		assertEquals("[1,3]", order("1003").optJSONArray("grab_stores").toString());
	}
}
