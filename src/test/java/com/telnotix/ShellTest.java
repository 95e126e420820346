/*
 * Tests the application shell: signing in, launcher routing, the home page, settings and sign-out,
 * adding and switching shops, and the pattern lock. type() fills a field, lock() opens the
 * preferences that hold the lock keys pattern, lockState and isProtect, and draw() turns a digit
 * string into touch events on the pattern view. startMain() keeps the MainActivity controller so a
 * test can replay its lifecycle and tearDown can close it. Lock tests write those preferences with
 * commit() before starting a screen, so the screen reads the new values.
 */
package com.telnotix;

import static com.telnotix.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ecmoban.android.shopkeeper.nenggeimall.R;
import com.ecmoban.android.shopkeeper.nenggeimall.TelnoTixApplication;
import com.telnotix.component.request.ActivityTracker;
import com.telnotix.component.view.LockPatternView;
import com.telnotix.consts.DatabaseHelper;
import com.telnotix.hamster.activity.*;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ShellTest extends TestSupport {
	private ActivityController<MainActivity> main;

	@After
	public void tearDown() {
		if (main != null) main.pause().stop().destroy();
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static SharedPreferences lock() {
		return app().getSharedPreferences(LockActivity.PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * Cells are digits 0 to 8 on a 3 by 3 grid in row-major order; the centre of cell c is at
	 * column c % 3 and row c / 3, so cell 5 is touched at five sixths of the width and half the
	 * height.
	 */
	private static void draw(Activity a, String cells) {
		LockPatternView v = (LockPatternView) a.findViewById(R.id.lock_pattern);
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < cells.length(); i++) {
			int c = cells.charAt(i) - '0';
			float x = v.getWidth() * (1 + 2 * (c % 3)) / 6f, y = v.getHeight() * (1 + 2 * (c / 3)) / 6f;
			// The first cell sends ACTION_DOWN, the rest ACTION_MOVE, and an ACTION_UP at the last
			// cell ends the gesture; all events share one timestamp.
			v.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
			if (i == cells.length() - 1) v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
		}
	}

	private MainActivity startMain() {
		// setup() runs create, start and resume; keeping the controller lets a test send
		// MainActivity to the background and bring it back.
		main = Robolectric.buildActivity(MainActivity.class).setup();
		return main.get();
	}

	@Test
	public void signInChecksTheFormShowsTheServersErrorAndOpensTheMainScreen() throws Exception {
		startServer();
		LoginActivity a = start(LoginActivity.class);
		type(a, R.id.login_name, "");
		click(a, R.id.login_login);
		// Fields are checked in order: name, then password, then API address, each with its own
		// toast.
		assertEquals(a.getString(R.string.username_cannot_be_empty), toast());
		type(a, R.id.login_name, "admin");
		click(a, R.id.login_login);
		assertEquals(a.getString(R.string.password_cannot_be_empty), toast());
		type(a, R.id.login_password, "wrong");
		type(a, R.id.login_api, "");
		click(a, R.id.login_login);
		assertEquals(a.getString(R.string.api_cannot_be_empty), toast());
		type(a, R.id.login_api, "http://127.0.0.1:1/api"); // no shop answers there: the spinner closes and the user is told
		click(a, R.id.login_login);
		// Waits for the toast shown when the request fails.
		waitFor(() -> "数据好像走丢了呢".equals(toast()));
		// The loading dialog must be closed after the failure.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		type(a, R.id.login_api, server.url());
		click(a, R.id.login_login);
		waitFor(() -> "用户名或密码错误".equals(toast()));
		// A wrong password opens nothing.
		assertNull(next(a));
		type(a, R.id.login_password, "admin123");
		click(a, R.id.login_login);
		waitFor(a::isFinishing);
		opened(a, MainActivity.class);
		// The session id saved in the preferences must be a live session on the server.
		assertTrue(server.data.getJSONObject("sessions").has(prefs().getString("sid", "")));
		assertFalse(prefs().contains("password")); // the saved shop list keeps it for switching shops, not "userInfo"
		DatabaseHelper db = new DatabaseHelper(app());
		// A successful sign-in records the API address in the local database.
		assertTrue(db.hasApi(db.getReadableDatabase(), server.url()));
	}

	@Test
	public void launcherWithASessionGoesToTheMainScreenUnderTheLock() {
		signIn();
		LoginActivity a = start(LoginActivity.class);
		// With a saved session the launcher closes itself at once and opens the main screen.
		assertTrue(a.isFinishing());
		opened(a, MainActivity.class);
		assertNull(next(a));
		lock().edit().putString("pattern", "0125").putBoolean("lockState", true).commit();
		a = start(LoginActivity.class);
		opened(a, LockActivity.class); // the latest first: the lock over the main screen
		opened(a, MainActivity.class);
	}

	@Test
	public void homeShowsTheServersOrderCountersUserInfoAndOpensItsTargets() throws Exception {
		signIn();
		MainActivity m = startMain();
		JSONArray orders = server.data.getJSONArray("orders");
		int awaitShip = 0;
		// Counts the server's orders whose status is await_ship; the home page's second counter
		// must show this number.
		for (int i = 0; i < orders.length(); i++) if (orders.getJSONObject(i).optString("status").equals("await_ship")) awaitShip++;
		RecyclerView first = (RecyclerView) m.findViewById(R.id.rv_home_first);
		String expected = String.valueOf(awaitShip);
		// The first grid must show four items, and item 1 carries the await-ship count.
		waitFor(() -> first.getChildCount() == 4 && expected.equals(count(first.getChildAt(1))));
		waitFor(() -> server.data.optJSONObject("shop").optString("shop_name").equals(text(m, R.id.tv_home_shop)));
		assertEquals(1, ((TelnoTixApplication) m.getApplication()).merchant);
		click(m, R.id.tv_home_shop);
		Intent shops = opened(m, ShopChangeActivity.class);
		assertTrue(shops.getBooleanExtra("fromInner", false));
		RecyclerView third = (RecyclerView) m.findViewById(R.id.rv_home_third);
		// The fifth item of the third grid opens the settings.
		third.getChildAt(4).performClick();
		opened(m, SettingActivity.class);
	}

	private static String count(View item) {
		return ((TextView) item.findViewById(R.id.tv_home_item_count)).getText().toString();
	}

	@Test
	public void settingsSignOutEndsTheSessionAndGoesBackToSignIn() throws Exception {
		signIn();
		String sid = prefs().getString("sid", "");
		SettingActivity s = start(SettingActivity.class);
		click(s, R.id.tv_setting_about);
		// The about screen's version text must end with the two lines given here.
		assertTrue(text(startNext(s, APPInfoActivity.class), R.id.tv_version).endsWith("1.0\n1"));
		click(s, R.id.btn_sign_out);
		waitFor(s::isFinishing);
		opened(s, LoginActivity.class);
		assertEquals("", prefs().getString("sid", ""));
		assertFalse(server.data.getJSONObject("sessions").has(sid));
		// Without a session, the settings screen hides the sign-out button.
		assertEquals(View.GONE, start(SettingActivity.class).findViewById(R.id.btn_sign_out).getVisibility());
	}

	@Test
	public void aSecondShopIsAddedOnceAndSwitchedTo() throws Exception {
		signIn();
		// Port 0 takes any free port; the finally block stops this server even when an assert
		// fails.
		ShopServer second = ShopServer.start(0);
		try {
			// Adding the address of the shop already signed in still succeeds.
			addShop(server.url());
			assertEquals(app().getString(R.string.add_success), toast());
			addShop(second.url());
			// Adding the second address again is refused and the add screen stays open.
			assertFalse(addShop(second.url()).isFinishing());
			assertEquals(app().getString(R.string.api_cannot_be_same), toast());
			ShopChangeActivity c = start(ShopChangeActivity.class, new Intent().putExtra("fromInner", true));
			ListView list = (ListView) c.findViewById(R.id.lv_shop);
			// Only two shops are listed, so the repeated adds created no extra rows; row 0 is
			// marked as the current one.
			assertEquals(2, list.getCount());
			assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_shop_current).getVisibility());
			assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_shop_current).getVisibility());
			// Choosing row 1 signs in to the second shop, saves its address as shopapi and opens
			// the main screen.
			list.performItemClick(list.getChildAt(1), 1, 1);
			waitFor(c::isFinishing);
			opened(c, MainActivity.class);
			assertEquals(second.url(), prefs().getString("shopapi", ""));
			assertTrue(second.data.getJSONObject("sessions").has(prefs().getString("sid", "")));
			waitFor(() -> second.data.optJSONArray("device_tokens").length() == 1); // the push token follows the sign-in
		} finally {
			second.stop();
		}
	}

	/**
	 * Fills in the admin credentials and submits; the screen is returned so the caller can check
	 * whether it stayed open.
	 */
	private static AddShopActivity addShop(String api) {
		AddShopActivity add = start(AddShopActivity.class);
		type(add, R.id.login_name, "admin");
		type(add, R.id.login_password, "admin123");
		type(add, R.id.login_api, api);
		click(add, R.id.login_login);
		return add;
	}

	@Test
	public void aPatternIsDrawnTwiceAndSavedAndAMismatchIsRefused() {
		SettingActivity s = start(SettingActivity.class);
		click(s, R.id.tv_setting_lock);
		opened(s, LockFStartActivity.class);
		LockFStartActivity intro = start(LockFStartActivity.class);
		click(intro, R.id.btn_set_lock);
		opened(intro, SetLockActivity.class);
		SetLockActivity set = start(SetLockActivity.class);
		draw(set, "0125");
		// A second drawing that differs from the first shows the mismatch tip and saves nothing.
		draw(set, "0124");
		assertEquals(set.getString(R.string.lock_not_same), text(set, R.id.tv_lock_tip));
		assertEquals("", lock().getString("pattern", ""));
		// After a mismatch the next two drawings start over as a new first drawing and its
		// confirmation.
		draw(set, "0125");
		draw(set, "0125");
		assertTrue(set.isFinishing());
		assertEquals("0125", lock().getString("pattern", ""));
		assertTrue(lock().getBoolean("lockState", false));
		// Once a pattern is saved, the same settings entry opens the lock settings instead of the
		// introduction.
		click(s, R.id.tv_setting_lock);
		opened(s, LockStartActivity.class);
	}

	@Test
	public void lockSettingsSwitchTheLockAndProtectionAndChangeThePattern() {
		lock().edit().putString("pattern", "0125").putBoolean("lockState", true).commit();
		LockStartActivity a = start(LockStartActivity.class);
		assertEquals(a.getString(R.string.set_to_off), text(a, R.id.tv_lock_state));
		click(a, R.id.cb_lock_protect);
		// The default of true means false here proves the click wrote the value.
		assertFalse(lock().getBoolean("isProtect", true));
		click(a, R.id.cb_lock_state);
		assertFalse(lock().getBoolean("lockState", true));
		assertEquals(a.getString(R.string.set_to_on), text(a, R.id.tv_lock_state));
		// With the lock off, the lock settings panel is hidden.
		assertEquals(View.INVISIBLE, a.findViewById(R.id.ll_lock_setting).getVisibility());
		click(a, R.id.tv_lock_change);
		opened(a, SetLockActivity.class);
	}

	@Test
	public void unlockRefusesAWrongPatternThenTheRightOneGoesOn() throws Exception {
		lock().edit().putString("pattern", "0125").putBoolean("lockState", true).commit();
		LockActivity a = start(LockActivity.class);
		draw(a, "048");
		assertEquals(a.getString(R.string.lock_wrong), text(a, R.id.tv_lock_tip));
		// A correct drawing right after a wrong one does not unlock yet; after 900 ms of real time
		// and running the looper, the same drawing closes the screen.
		draw(a, "0125");
		assertFalse(a.isFinishing());
		Thread.sleep(900);
		settle();
		draw(a, "0125");
		assertTrue(a.isFinishing());
	}

	@Test
	public void returningFromTheBackgroundAsksForThePatternOnlyWhileTheLockIsOn() {
		signIn();
		// Resets the tracker's static counters so activity starts left from earlier tests do not
		// affect the background detection.
		ActivityTracker.started = 0;
		ActivityTracker.background = false;
		MainActivity m = startMain();
		lock().edit().putString("pattern", "0125").putBoolean("lockState", true).commit();
		// Pause, stop, restart, start, resume sends the app to the background and brings it back,
		// which must open the lock screen while lockState is on.
		main.pause().stop().restart().start().resume();
		opened(m, LockActivity.class);
		lock().edit().putBoolean("lockState", false).commit();
		main.pause().stop().restart().start().resume();
		// With the lock off, returning opens nothing.
		assertNull(next(m));
	}

	@Test
	public void clearingTheLockGoesBackToSignIn() {
		signIn();
		lock().edit().putString("pattern", "0125").putBoolean("lockState", true).commit();
		MainActivity m = startMain();
		LockActivity a = start(LockActivity.class);
		// Clearing the lock removes the pattern, ends the session and sends the main screen back
		// to sign-in.
		click(a, R.id.tv_lock_clear);
		assertTrue(a.isFinishing());
		assertFalse(lock().contains("pattern"));
		opened(m, LoginActivity.class);
		assertEquals("", prefs().getString("sid", ""));
	}
}
