/*
 * Tests the after-sale returns screens against the shop server's returns records. setUp signs in
 * before each test; ret() and status() read a return by its return_id, rows() reaches the adapter
 * behind a list, and open() starts a screen with a return_id extra. The tests cover paging in the
 * orders tab, keyword search, the row menu, the detail screen agreeing and receiving, a refusal
 * from the server, the action log, the refund form and the repair confirm screen. Several tests
 * change a server record themselves, so each step's expected status assumes the server's own
 * transitions.
 */
package com.telnotix;

import static com.telnotix.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.ecmoban.android.shopkeeper.nenggeimall.R;
import com.telnotix.consts.OrderType;
import com.telnotix.hamster.activity.MainActivity;
import com.telnotix.hamster.activity.MyOrdersActivity;
import com.telnotix.hamster.activity.SearchActivity;
import com.telnotix.hamster.adapter.ReturnListAdapter;
import com.telnotix.hamster.returns.actionlist.ActionListActivity;
import com.telnotix.hamster.returns.detail.ReturnDetailActivity;
import com.telnotix.hamster.returns.finished.ConfirmComplateActivity;
import com.telnotix.hamster.returns.payback.PayBackActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReturnsTest extends TestSupport {

	@Before
	public void setUp() throws Exception {
		signIn();
	}

	private static JSONObject ret(String id) {
		JSONObject ret = server.find("returns", "return_id", id);
		// Fails with the missing id instead of a NullPointerException further on.
		assertNotNull("no return " + id, ret);
		return ret;
	}

	private static String status(String id) {
		// optString gives an empty string when the record has no return_status.
		return ret(id).optString("return_status");
	}

	private static ReturnListAdapter rows(Activity activity, int listId) {
		// The list's adapter is a HeaderViewListAdapter because of its header and footer views;
		// unwrapping gives ReturnListAdapter, whose count holds only the returns.
		return (ReturnListAdapter) ((HeaderViewListAdapter) ((ListView) activity.findViewById(listId)).getAdapter()).getWrappedAdapter();
	}

	private static <T extends Activity> T open(Class<T> type, String returnId) {
		Intent intent = new Intent();
		intent.putExtra("return_id", returnId);
		return start(type, intent);
	}

	/** The returns tab of "my orders": the first page, then the next page from the list footer. */
	@Test
	public void returnsTabListsTheServersReturnsInPages() throws Exception {
		JSONArray all = server.data.getJSONArray("returns");
		// Adds six copies of the first return, with ids 100 to 105 and numbers R90 to R95; copying
		// through toString makes each one a separate object.
		for (int i = 0; i < 6; i++) all.put(new JSONObject(all.getJSONObject(0).toString()).put("return_id", 100 + i).put("return_sn", "R9" + i));
		MainActivity activity = start(MainActivity.class);
		click(activity, R.id.tv_tab_orders);
		click(activity, R.id.order_tab_returns);
		// The server's six returns plus six copies make twelve, and the first page shows ten of
		// them.
		waitFor(() -> rows(activity, R.id.order_fragment_list).getCount() == 10);
		ListView list = activity.findViewById(R.id.order_fragment_list);
		// The last adapter position is the footer; building its view and clicking the hint loads
		// the next page, bringing the count to twelve.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).findViewById(R.id.xlistview_footer_hint).performClick();
		waitFor(() -> rows(activity, R.id.order_fragment_list).getCount() == 12);
	}
	/** Search type "return": the keyword picks the returns whose numbers or goods match. */
	@Test
	public void searchFindsReturnsByKeyword() {
		Intent intent = new Intent();
		intent.putExtra("type", "return");
		SearchActivity activity = start(SearchActivity.class, intent);
		EditText input = activity.findViewById(R.id.et_search_input);
		// The keyword is the number of return 3, which must be the only match.
		input.setText("R2025011103");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> rows(activity, R.id.search_listview).getCount() == 1);
		assertEquals("3", rows(activity, R.id.search_listview).getReturnOrder(0).getReturnId());
	}
	/** The row menu of the returns tab: agree and receive move the return and reload the list. */
	@Test
	public void rowMenuAgreesAndReceives() {
		MyOrdersActivity activity = start(MyOrdersActivity.class);
		click(activity, R.id.order_tab_returns);
		waitFor(() -> rows(activity, R.id.order_fragment_list).getCount() == 6);
		// Each step pairs the popup item's resource name with the status expected afterwards:
		// return_action_agree gives agreed, then return_action_cancel gives received.
		for (String[] step : new String[][] {{"return_action_agree", "agreed"}, {"return_action_cancel", "received"}}) {
			ListView list = activity.findViewById(R.id.order_fragment_list);
			// The position is looked up again on every pass because the list reloads after each
			// action.
			int row = row(rows(activity, R.id.order_fragment_list), "1");
			// getChildAt counts only visible children, so the position is shifted by the header
			// count and by the first visible position; for example, row 2 with one header and
			// nothing scrolled is child 3.
			list.getChildAt(row + list.getHeaderViewsCount() - list.getFirstVisiblePosition()).findViewById(R.id.iv_orderlist_more).performClick();
			// Resolves the menu item id by its name at run time.
			popupItem(activity.getResources().getIdentifier(step[0], "id", activity.getPackageName())).performClick();
			waitFor(() -> step[1].equals(status("1")));
			// Waits on both the server record and the reloaded list row, so the list must refresh
			// after the action.
			waitFor(() -> step[1].equals(rows(activity, R.id.order_fragment_list).getReturnOrder(row(rows(activity, R.id.order_fragment_list), "1")).getReturnStatus()));
		}
	}
	/** The detail agrees to a return awaiting check, then receives its goods. */
	@Test
	public void detailAgreesThenReceives() {
		Intent intent = new Intent();
		intent.putExtra("return_id", "1");
		intent.putExtra("return_status", "await_check");
		intent.putExtra("order_type", OrderType.RETURN);
		ReturnDetailActivity activity = start(ReturnDetailActivity.class, intent);
		// Waits until the status label shows the text for a return awaiting check.
		waitFor(() -> text(activity, R.id.return_detail_status).equals("待审核"));
		// Receiving is hidden until the return has been agreed, and agreeing is hidden afterwards.
		assertEquals(View.GONE, activity.findViewById(R.id.return_detail_receive).getVisibility());
		click(activity, R.id.return_detail_agree);
		waitFor(() -> text(activity, R.id.return_detail_status).equals("已同意"));
		assertEquals("agreed", status("1"));
		assertEquals(View.GONE, activity.findViewById(R.id.return_detail_agree).getVisibility());
		click(activity, R.id.return_detail_receive);
		waitFor(() -> "received".equals(status("1")));
		// The detail screen reports RESULT_OK to its caller after receiving.
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	/** A return that moved on meanwhile: the server refuses and its message is shown. */
	@Test
	public void refusedAgreeShowsTheServersMessage() throws Exception {
		ReturnDetailActivity activity = open(ReturnDetailActivity.class, "1");
		waitFor(() -> activity.findViewById(R.id.return_detail_agree).getVisibility() == View.VISIBLE);
		// Moves the server record on after the screen loaded, so its agree request is refused and
		// the server's message is shown as a toast.
		ret("1").put("return_status", "agreed");
		click(activity, R.id.return_detail_agree);
		waitFor(() -> toast() != null && toast().contains("不能进行此操作"));
	}

	/**
	 * Returns the first adapter position holding the given id; callers rely on that id being
	 * listed.
	 */
	private static int row(ReturnListAdapter rows, String id) {
		int row = 0;
		while (!rows.getReturnOrder(row).getReturnId().equals(id)) row++;
		return row;
	}

	/** The action list shows the return's log lines. */
	@Test
	public void actionListShowsTheReturnsLog() {
		ActionListActivity activity = open(ActionListActivity.class, "1");
		// Return 1 has one log line, and the non-empty panel is shown.
		waitFor(() -> ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount() == 1);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_notnull).getVisibility());
	}

	/** Refund: an empty amount is refused on the screen; a filled form refunds on the server. */
	@Test
	public void payBackRefundsAReceivedReturn() throws Exception {
		PayBackActivity activity = open(PayBackActivity.class, "3");
		// Submitting with no amount is stopped on the screen with a toast, and nothing reaches the
		// server.
		click(activity, R.id.payback_submit);
		assertEquals("请输入退款金额", toast());
		((EditText) activity.findViewById(R.id.payback_amount)).setText("50");
		((EditText) activity.findViewById(R.id.payback_shipping_fee)).setText("0");
		click(activity, R.id.payback_submit);
		waitFor(activity::isFinishing);
		assertEquals("refunded", status("3"));
		// The amount typed as 50 is recorded as 50.00, and the refund type is original although
		// the test never chose one.
		assertEquals("50.00", ret("3").getJSONObject("refund").getString("refund_amount"));
		assertEquals("original", ret("3").getJSONObject("refund").getString("refund_type"));
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	/** A repair: send the goods back (wait_ship), then finish it once shipped; the note is required. */
	@Test
	public void confirmCompleteSendsBackThenFinishes() {
		// Return 999 has no server record, so no detail arrives.
		ConfirmComplateActivity unknown = open(ConfirmComplateActivity.class, "999");
		settle();
		click(unknown, R.id.sure_change); // no detail came: the click does nothing
		assertFalse(unknown.isFinishing());
		// Each step gives a return id, the button label its detail must produce, and the status
		// expected after confirming.
		for (String[] step : new String[][] {{"4", "确认寄出", "shipped"}, {"5", "完成维修", "finished"}}) {
			ConfirmComplateActivity activity = open(ConfirmComplateActivity.class, step[0]);
			waitFor(() -> text(activity, R.id.sure_change).equals(step[1]));
			click(activity, R.id.sure_change);
			// An empty remark is refused before anything is sent.
			assertEquals("备注不能是空白的", toast());
			((EditText) activity.findViewById(R.id.remark)).setText("已修好");
			settle(); // the button ignores a second click until the main looper has run
			click(activity, R.id.sure_change);
			waitFor(activity::isFinishing);
			assertEquals(step[2], status(step[0]));
		}
	}
}
