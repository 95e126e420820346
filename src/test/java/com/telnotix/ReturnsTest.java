package com.telnotix;

import static com.telnotix.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ecmoban.android.shopkeeper.nenggeimall.R;
import com.telnotix.consts.OrderType;
import com.telnotix.hamster.returns.actionlist.ActionListActivity;
import com.telnotix.hamster.returns.detail.ReturnDetailActivity;
import com.telnotix.hamster.returns.finished.ConfirmComplateActivity;
import com.telnotix.hamster.returns.payback.PayBackActivity;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReturnsTest {

	@Before
	public void setUp() throws Exception {
		signIn();
		// butterknife's click debounce is static; a click left pending by an earlier test would swallow ours.
		Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
		debounce.setAccessible(true);
		debounce.setBoolean(null, true);
	}

	@After
	public void tearDown() {
		stopServer();
	}

	private static JSONObject ret(String id) {
		JSONArray all = server.data.optJSONArray("returns");
		for (int i = 0; i < all.length(); i++)
			if (all.optJSONObject(i).optString("return_id").equals(id)) return all.optJSONObject(i);
		throw new AssertionError("no return " + id);
	}

	private static String status(String id) {
		return ret(id).optString("return_status");
	}


	private static <T extends Activity> T open(Class<T> type, String returnId) {
		Intent intent = new Intent();
		intent.putExtra("return_id", returnId);
		return start(type, intent);
	}



	/** The detail agrees to a return awaiting check, then receives its goods. */
	@Test
	public void detailAgreesThenReceives() {
		Intent intent = new Intent();
		intent.putExtra("return_id", "1");
		intent.putExtra("return_status", "await_check");
		intent.putExtra("order_type", OrderType.RETURN);
		ReturnDetailActivity activity = start(ReturnDetailActivity.class, intent);
		waitFor(() -> text(activity, R.id.return_detail_status).equals("待审核"));
		assertEquals(View.GONE, activity.findViewById(R.id.return_detail_receive).getVisibility());
		click(activity, R.id.return_detail_agree);
		waitFor(() -> text(activity, R.id.return_detail_status).equals("已同意"));
		assertEquals("agreed", status("1"));
		assertEquals(View.GONE, activity.findViewById(R.id.return_detail_agree).getVisibility());
		click(activity, R.id.return_detail_receive);
		waitFor(() -> "received".equals(status("1")));
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	/** A return that moved on meanwhile: the server refuses and its message is shown. */
	@Test
	public void refusedAgreeShowsTheServersMessage() throws Exception {
		ReturnDetailActivity activity = open(ReturnDetailActivity.class, "1");
		waitFor(() -> activity.findViewById(R.id.return_detail_agree).getVisibility() == View.VISIBLE);
		ret("1").put("return_status", "agreed");
		click(activity, R.id.return_detail_agree);
		waitFor(() -> toast() != null && toast().contains("不能进行此操作"));
	}



	/** The action list shows the return's log lines. */
	@Test
	public void actionListShowsTheReturnsLog() {
		ActionListActivity activity = open(ActionListActivity.class, "1");
		waitFor(() -> ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount() == 1);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_notnull).getVisibility());
	}

	/** Refund: an empty amount is refused on the screen; a filled form refunds on the server. */
	@Test
	public void payBackRefundsAReceivedReturn() throws Exception {
		PayBackActivity activity = open(PayBackActivity.class, "3");
		click(activity, R.id.payback_submit);
		assertEquals("请输入退款金额", toast());
		((EditText) activity.findViewById(R.id.payback_amount)).setText("50");
		((EditText) activity.findViewById(R.id.payback_shipping_fee)).setText("0");
		click(activity, R.id.payback_submit);
		waitFor(activity::isFinishing);
		assertEquals("refunded", status("3"));
		assertEquals("50.00", ret("3").getJSONObject("refund").getString("refund_amount"));
		assertEquals("original", ret("3").getJSONObject("refund").getString("refund_type"));
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	/** A repair: send the goods back (wait_ship), then finish it once shipped; the note is required. */
	@Test
	public void confirmCompleteSendsBackThenFinishes() {
		for (String[] step : new String[][] {{"4", "确认寄出", "shipped"}, {"5", "完成维修", "finished"}}) {
			ConfirmComplateActivity activity = open(ConfirmComplateActivity.class, step[0]);
			waitFor(() -> text(activity, R.id.sure_change).equals(step[1]));
			click(activity, R.id.sure_change);
			assertEquals("备注不能是空白的", toast());
			((EditText) activity.findViewById(R.id.remark)).setText("已修好");
			settle(); // the button ignores a second click until the main looper has run
			click(activity, R.id.sure_change);
			waitFor(activity::isFinishing);
			assertEquals(step[2], status(step[0]));
		}
	}
}
