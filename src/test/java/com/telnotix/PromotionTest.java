/*
 * Robolectric tests of the promotion list, promotion search, and the screen that adds, edits and
 * deletes a promotion. They are checked against the goods records held by `server`. The expected
 * lists are worked out again from the stored dates on each run, so the tests follow the current
 * date rather than fixed names. Search screens are started by hand from the intent that the tapped
 * search bar issues, and their results are handed back with `receiveResult`. Date picks are
 * simulated by posting an `EventMessage` on the default EventBus.
 */
package com.telnotix;

import static com.telnotix.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ecmoban.android.shopkeeper.nenggeimall.R;
import com.telnotix.component.view.XListView;
import com.telnotix.hamster.activity.AddPromotionActivity;
import com.telnotix.hamster.activity.PromotionListActivity;
import com.telnotix.hamster.activity.SearchActivity;
import com.telnotix.hamster.model.GOODS;
import com.telnotix.util.event.EventMessage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest extends TestSupport {

	/** Names of the goods whose promotion has the given status today, as the server holds them. */
	private static List<String> held(String status) throws Exception {
		String today = LocalDate.now().toString();
		List<JSONObject> goods = new ArrayList<JSONObject>();
		JSONArray all = server.data.getJSONArray("goods");
		for (int i = 0; i < all.length(); i++) {
			JSONObject g = all.getJSONObject(i);
			// Goods that are deleted or have no promotion price are never listed, so they are
			// skipped.
			if (g.optInt("is_delete") == 1 || g.optString("promote_price").isEmpty()) continue;
			// These are ISO date strings, so comparing them as text gives calendar order. A start
			// after today is "coming", an end before today is "finished", and any other case is
			// "going", so both the first and the last day count as running.
			String st = g.optString("promote_start_date").compareTo(today) > 0 ? "coming" : g.optString("promote_end_date").compareTo(today) < 0 ? "finished" : "going";
			if (st.equals(status)) goods.add(g);
		}
		// The list is expected in order of start date, earliest first.
		goods.sort((a, b) -> a.optString("promote_start_date").compareTo(b.optString("promote_start_date")));
		List<String> names = new ArrayList<String>();
		for (JSONObject g : goods) names.add(g.optString("goods_name"));
		return names;
	}

	private static List<String> shown(XListView list) {
		ListAdapter adapter = list.getAdapter();
		List<String> names = new ArrayList<String>();
		// Skips the header and footer views, so only adapter positions that hold goods are cast to
		// `GOODS`.
		for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++)
			names.add(((GOODS) adapter.getItem(i)).getGoods_name());
		return names;
	}

	/** Taps the search bar, lets its animation end and opens the search screen it starts. */
	private static SearchActivity openSearch(Activity a, String keyword) {
		click(a, R.id.fragment_promotion_searchlayout);
		// Half a second lets the search bar's animation finish, which is when the search screen's
		// intent has been issued.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		SearchActivity search = start(SearchActivity.class, next(a));
		EditText input = (EditText) search.findViewById(R.id.et_search_input);
		input.setText(keyword);
		// The search runs through the keyboard's search action, just as from the on-screen
		// keyboard.
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		return search;
	}

	@Test
	public void eachTabListsThePromotionsTheServerHoldsForItsStatus() throws Exception {
		signIn();
		Intent intent = fromHome(R.id.rv_home_second, 2);
		// The second home grid's third entry must lead to this screen.
		assertEquals(PromotionListActivity.class.getName(), intent.getComponent().getClassName());
		PromotionListActivity a = start(PromotionListActivity.class, intent);
		XListView list = (XListView) a.findViewById(R.id.xlv_promotion);
		List<String> going = held("going");
		waitFor(() -> shown(list).equals(going));
		// The second tab lists promotions still to come and the third lists ended ones. The first
		// tab, shown on open, lists the running ones.
		click(a, R.id.rl_1);
		List<String> coming = held("coming");
		waitFor(() -> shown(list).equals(coming));
		click(a, R.id.rl_3);
		List<String> finished = held("finished");
		waitFor(() -> shown(list).equals(finished));
		// Checked last: if any expected list were empty, the equality checks above could pass with
		// nothing shown.
		assertFalse(finished.isEmpty() || coming.isEmpty() || going.isEmpty());
	}

	@Test
	public void searchFindsPromotionsByName() throws Exception {
		signIn();
		PromotionListActivity a = start(PromotionListActivity.class);
		SearchActivity search = openSearch(a, "龙井");
		XListView list = (XListView) search.findViewById(R.id.search_listview);
		List<String> tea = Arrays.asList(goods(9).optString("goods_name"));
		waitFor(() -> shown(list).equals(tea));
		// Position 1 is the first result after the header. Tapping it opens the add screen with
		// that goods id as a string extra.
		list.performItemClick(null, 1, 0);
		Intent edit = opened(search, AddPromotionActivity.class);
		assertEquals("9", edit.getStringExtra("goods_id"));
	}

	@Test
	public void searchLabelsEachPromotionByItsOwnDates() {
		signIn();
		SearchActivity search = openSearch(start(PromotionListActivity.class), "2"); // AirPods (ended), 小米 and 龙井 (running)
		XListView list = (XListView) search.findViewById(R.id.search_listview);
		waitFor(() -> shown(list).size() == 3);
		// Rows 1 and 2 must show the ended label and then the running label, each worked out from
		// that row's own dates.
		for (int i = 1; i <= 2; i++) assertEquals(search.getString(i == 1 ? R.string.promotion_finished : R.string.promotion_going),
				((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_promotion_status)).getText().toString());
	}

	@Test
	public void aPromotionIsAddedForAGoodsItemPickedInTheSearchAndEachMissingFieldIsNamed() throws Exception {
		signIn();
		PromotionListActivity list = start(PromotionListActivity.class);
		click(list, R.id.top_right_tv);
		AddPromotionActivity a = start(AddPromotionActivity.class, next(list));
		// Saving with nothing filled in names the missing goods first. Each later save names the
		// next missing field in turn.
		click(a, R.id.btn_promotion_save);
		assertEquals(a.getString(R.string.add_discount_name_toast), toast());
		SearchActivity search = openSearch(a, "Mate");
		XListView found = (XListView) search.findViewById(R.id.search_listview);
		waitFor(() -> shown(found).size() == 1);
		found.performItemClick(null, 1, 0);
		assertTrue(search.isFinishing());
		// The search screen closes after the pick. Its result intent, under code 99, gives the
		// chosen goods to the add screen.
		shadowOf(a).receiveResult(search.getIntent(), 99, shadowOf(search).getResultIntent());
		assertEquals(goods(2).optString("goods_name"), text(a, R.id.tv_promotion_name));
		click(a, R.id.btn_promotion_save);
		assertEquals(a.getString(R.string.add_discount_time_toast), toast());
		LocalDate today = LocalDate.now();
		// Code 110 sets the start date and 111 the end date, as the stored dates checked at the
		// end show.
		EventBus.getDefault().post(new EventMessage(today.plusDays(5).toString(), 110));
		// An end date before the start date is refused with its own toast, and the later end date
		// is then accepted.
		EventBus.getDefault().post(new EventMessage(today.plusDays(1).toString(), 111));
		assertEquals(a.getString(R.string.wrong_edate), toast());
		EventBus.getDefault().post(new EventMessage(today.plusDays(9).toString(), 111));
		click(a, R.id.btn_promotion_save);
		assertEquals(a.getString(R.string.add_discount_rank_toast), toast());
		((EditText) a.findViewById(R.id.et_promotion_price)).setText("5999");
		// Back with unsaved input asks for confirmation. Pressing cancel keeps the screen open.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		dialogButton(R.id.confirm_cancel);
		assertFalse(a.isFinishing());
		click(a, R.id.btn_promotion_save);
		waitFor(a::isFinishing);
		// A successful save closes the screen with result code 100. The price is stored as
		// "5999.00" and both dates are stored as picked.
		assertEquals(100, shadowOf(a).getResultCode());
		assertEquals("5999.00", goods(2).optString("promote_price"));
		assertEquals(today.plusDays(5).toString(), goods(2).optString("promote_start_date"));
		assertEquals(today.plusDays(9).toString(), goods(2).optString("promote_end_date"));
	}

	@Test
	public void aListedPromotionIsEditedAndDeleted() throws Exception {
		signIn();
		PromotionListActivity list = start(PromotionListActivity.class);
		XListView rows = (XListView) list.findViewById(R.id.xlv_promotion);
		waitFor(() -> !shown(rows).isEmpty());
		String name = shown(rows).get(0);
		// Position 1 is the first promotion shown. The edit intent's `goods_id` must belong to the
		// goods with that name.
		rows.performItemClick(null, 1, 0);
		Intent edit = next(list);
		int id = Integer.parseInt(edit.getStringExtra("goods_id"));
		assertEquals(name, goods(id).optString("goods_name"));
		AddPromotionActivity a = start(AddPromotionActivity.class, edit);
		EditText price = (EditText) a.findViewById(R.id.et_promotion_price);
		String held = goods(id).optString("promote_price");
		// The price field is filled with the stored promotion price once the record has loaded.
		waitFor(() -> held.equals(price.getText().toString()));
		price.setText("100");
		click(a, R.id.btn_promotion_save);
		waitFor(a::isFinishing);
		assertEquals("100.00", goods(id).optString("promote_price"));
		// The same intent is reused, so the promotion just saved is the one deleted.
		a = start(AddPromotionActivity.class, edit);
		click(a, R.id.btn_promotion_del);
		confirm();
		waitFor(a::isFinishing);
		// Deleting clears the stored promotion price, which also keeps these goods out of every
		// status list.
		assertEquals("", goods(id).optString("promote_price"));
	}
}
