/*
 * Tests the customer-feedback screens and the shop-area setting. The feedback part covers the
 * thread list reached from the home page, paging ten threads at a time, and a reply inside a
 * thread that is stored on the server. The area part covers picking the shop's city on a wheel
 * that falls back on a cached area list and can hide its save button. Screens are started from
 * intents that earlier screens recorded, and the area result is handed back to settings by hand. A
 * MainActivity controller built by a test is kept in a field so tearDown can shut it down even
 * when the test fails midway.
 */
package com.telnotix;

import static com.telnotix.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.ecmoban.android.shopkeeper.nenggeimall.R;
import com.telnotix.hamster.activity.AddressActivity;
import com.telnotix.hamster.activity.CustomerCenterActivity;
import com.telnotix.hamster.activity.FeedbackMessagesActivity;
import com.telnotix.hamster.activity.MainActivity;
import com.telnotix.hamster.activity.SettingActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomerTest extends TestSupport {

	private ActivityController<MainActivity> main;

	@After
	public void tearDown() {
		if (main != null) main.pause().stop().destroy();
	}

	/**
	 * Returns the live messages array of a thread on the server, found by its id string.
	 */
	private static JSONArray messages(String id) throws Exception {
		return server.find("feedbacks", "id", id).getJSONArray("messages");
	}

	@Test
	public void customerCenterListsThreadsAndAReplyIsStoredAndShown() throws Exception {
		signIn();
		// From the home page's customer-center item.
		main = Robolectric.buildActivity(MainActivity.class).setup();
		((RecyclerView) main.get().findViewById(R.id.rv_home_third)).getChildAt(3).performClick();
		// The customer-center item is the fourth child of the third home grid; its intent is
		// checked for the class it names, and the screen is started from it.
		Intent open = next(main.get());
		assertEquals(CustomerCenterActivity.class.getName(), open.getComponent().getClassName());
		CustomerCenterActivity center = start(CustomerCenterActivity.class, open);
		// Three threads exist before any are added.
		waitFor(() -> count(center, R.id.xlv_feedback) == 3);
		// Tapping the spinner hides it.
		Dialog spinner = ShadowDialog.getLatestDialog();
		// The loading dialog is shown again first, so the tap is tried on a dialog that is showing
		// whatever the load left it in.
		spinner.show();
		spinner.getWindow().getDecorView().performClick();
		assertFalse(spinner.isShowing());
		ListView l = list(center, R.id.xlv_feedback);
		// Position 1 with a null view opens the second thread, whose id is passed as a string
		// extra.
		l.performItemClick(null, 1, 1);
		Intent intent = next(center);
		String id = intent.getStringExtra("feedback_id");
		// The count is taken before opening, so the reply can be checked as exactly one more
		// message, stored at index before.
		int before = messages(id).length();
		FeedbackMessagesActivity thread = start(FeedbackMessagesActivity.class, intent);
		waitFor(() -> count(thread, R.id.lv_feedback_messages) == before);
		((EditText) thread.findViewById(R.id.et_feedback_reply)).setText("明天发货");
		click(thread, R.id.btn_feedback_reply);
		waitFor(() -> count(thread, R.id.lv_feedback_messages) == before + 1);
		assertEquals("明天发货", messages(id).getJSONObject(before).getString("content"));
		// The input is cleared after a successful send.
		assertEquals("", text(thread, R.id.et_feedback_reply));
	}

	/**
	 * An empty reply is not stopped on the device; the text shown comes from the server, and the
	 * thread keeps its single message.
	 */
	@Test
	public void anEmptyReplyShowsTheServersMessageAndStoresNothing() throws Exception {
		signIn();
		FeedbackMessagesActivity thread = start(FeedbackMessagesActivity.class, new Intent().putExtra("feedback_id", "2"));
		waitFor(() -> count(thread, R.id.lv_feedback_messages) == 1);
		click(thread, R.id.btn_feedback_reply);
		waitFor(() -> "请填写回复内容".equals(toast()));
		assertEquals(1, messages("2").length());
	}

	/**
	 * Nine added threads plus the three already there make twelve. The first page shows ten, the
	 * footer loads the last two, and with nothing more to load the footer hides.
	 */
	@Test
	public void threadsComeTenAPageWithLoadMore() throws Exception {
		signIn();
		JSONArray f = server.data.getJSONArray("feedbacks");
		// Each added thread carries the fields a list row reads and an empty messages array.
		for (int i = 0; i < 9; i++)
			f.put(new JSONObject().put("id", 100 + i).put("object_type", "shop").put("user_name", "u" + i).put("content", "c" + i)
					.put("add_time", "2024-01-0" + (i + 1) + " 10:00:00").put("messages", new JSONArray()));
		CustomerCenterActivity center = start(CustomerCenterActivity.class);
		waitFor(() -> count(center, R.id.xlv_feedback) == 10);
		View more = center.findViewById(R.id.xlistview_footer_hint);
		assertEquals(View.VISIBLE, more.getVisibility());
		more.performClick();
		waitFor(() -> count(center, R.id.xlv_feedback) == 12);
		assertEquals(View.GONE, more.getVisibility());
	}

	/**
	 * The settings row shows the city then the province. Saving the second city on the wheel
	 * stores its id, 52, as the merchant's city, and the row shows the new name once the result is
	 * handed back.
	 */
	@Test
	public void theShopsAreaIsChangedOnTheWheelAndReadBackInSettings() throws Exception {
		signIn();
		SettingActivity settings = start(SettingActivity.class);
		TextView row = (TextView) settings.findViewById(R.id.tv_setting_area);
		waitFor(() -> row.getText().toString().equals("杭州 浙江"));
		row.performClick();
		Intent pick = next(settings);
		AddressActivity address = start(AddressActivity.class, pick);
		NumberPicker city = (NumberPicker) address.findViewById(R.id.wheel_city);
		waitFor(() -> city.getDisplayedValues().length == 2);
		assertEquals("杭州", city.getDisplayedValues()[city.getValue()]);
		assertEquals(View.VISIBLE, address.findViewById(R.id.top_right_tv).getVisibility());
		// The wheel offers two cities here, and value 1 selects the second.
		city.setValue(1);
		click(address, R.id.top_right_tv);
		waitFor(address::isFinishing);
		shadowOf(settings).receiveResult(pick, shadowOf(address).getResultCode(), null);
		waitFor(() -> row.getText().toString().equals("宁波 浙江"));
		assertEquals("52", server.data.getJSONObject("merchant").getString("city"));
	}

	/**
	 * The first wheel screen stores the area list in preferences. With the server stopped, a
	 * second screen still fills the wheel from that cache and preselects the city named in the
	 * extras, but its save button is hidden.
	 */
	@Test
	public void theWheelUsesTheCachedAreaAndHidesSavingWithoutPrivilege() {
		signIn();
		AddressActivity first = start(AddressActivity.class, new Intent().putExtra("province", "广东").putExtra("city", "深圳"));
		waitFor(() -> !prefs().getString("area", "").isEmpty());
		stopServer();
		AddressActivity second = start(AddressActivity.class, new Intent().putExtra("province", "广东").putExtra("city", "深圳"));
		NumberPicker city = (NumberPicker) second.findViewById(R.id.wheel_city);
		assertEquals("深圳", city.getDisplayedValues()[city.getValue()]);
		assertEquals(View.GONE, second.findViewById(R.id.top_right_tv).getVisibility());
	}
}
