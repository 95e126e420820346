/*
 * Holds the steps the Robolectric tests share: one static ShopServer that each test starts fresh
 * and @After stops, sign-in through the app's own SignInRequest, and polling of the main looper
 * while replies arrive from the server's threads. Tests call signIn or startServer first, and both
 * write the server URL into the userInfo prefs under shopapi. The view lookups cast without
 * checks, so a wrong id shows up as a NullPointerException or ClassCastException inside the test.
 */
package com.telnotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ecmoban.android.shopkeeper.nenggeimall.R;
import com.telnotix.component.request.SignInRequest;
import com.telnotix.hamster.activity.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import shopserver.ShopServer;

/** Shared test steps: a fresh stand-in shop server per test, sign-in through the app, waiting for replies. */
public class TestSupport {
	/**
	 * This is the one server all the helpers use. It is null between tests and set by startServer,
	 * and because it is static, tests that share a JVM cannot run in parallel.
	 */
	public static ShopServer server;

	/** Starts a fresh server and points the app at it (as the sign-in form does before signing in). */
	public static ShopServer startServer() {
		try { // ButterKnife's click debounce flag is static: a click left pending by an earlier test would swallow the next one
			// If the field cannot be found or set, every test fails here with an AssertionError
			// before its server starts.
			Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
			enabled.setAccessible(true);
			enabled.setBoolean(null, true);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		// Stopping first means a second startServer call within one test leaves only the newer
		// server running.
		stopServer();
		server = ShopServer.start(0);
		prefs().edit().putString("shopapi", server.url()).commit();
		return server;
	}

	@After
	public void stopServerAfterTest() {
		stopServer();
	}

	public static void stopServer() {
		// With no server started, this only clears the field.
		if (server != null) server.stop();
		server = null;
	}

	public static SharedPreferences prefs() {
		// This is the same prefs file that holds shopapi and the sid that signIn waits for.
		return app().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
	}

	public static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts the server and signs in as the seed's admin through SignInRequest. */
	public static ShopServer signIn() {
		startServer();
		// The reply comes back on another thread, so success is detected by the sid it leaves in
		// prefs.
		new SignInRequest(app()).signIn("admin", "admin123", server.url());
		// An empty or missing sid counts as not signed in yet. If none arrives, waitFor fails
		// after ten seconds.
		waitFor(() -> !prefs().getString("sid", "").isEmpty());
		return server;
	}

	/** Runs the main looper until the condition holds (replies arrive from the server's threads). */
	public static void waitFor(BooleanSupplier condition) {
		// The condition is checked after each looper pass, about every 10 ms, for up to 10
		// seconds. A condition that throws ends the wait at once with its own exception.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Work that server threads post to the main looper runs only when the looper is idled
			// here.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return;
			if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Lets the requests in flight come back, then runs what they posted. */
	public static void settle() {
		// Unlike waitFor, this has no condition: it always spends 30 rounds of 20 ms, about 600
		// ms. It then idles once more for anything posted during the last sleep.
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the main screen (signed in) and taps item index of a home grid; returns the intent it started. */
	public static Intent fromHome(int gridId, int index) {
		// A new MainActivity is built on each call. getChildAt counts only laid-out children, so
		// index must be an item the grid has laid out.
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((RecyclerView) main.findViewById(gridId)).getChildAt(index).performClick();
		return next(main);
	}

	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		// A null intent becomes an empty one. setClass then replaces any component the intent
		// named, and its extras go to type.
		if (intent == null) intent = new Intent();
		intent.setClass(app(), type);
		// setup takes the activity through create, start, postCreate, resume and visible, so it is
		// fully shown when returned.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	public static <T extends Activity> T start(Class<T> type) {
		return start(type, null);
	}

	/** The next activity the given one started (or null). */
	public static Intent next(Activity activity) {
		// Each call takes the next recorded start off Robolectric's list, so two calls give
		// successive starts rather than the same one.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The next activity from started, checked to be a type screen. */
	public static Intent opened(Activity from, Class<?> type) {
		Intent intent = next(from);
		assertNotNull("nothing started", intent);
		// Only the class name is compared; extras and flags are not checked.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Starts the type screen that from started, as its intent asks. */
	public static <T extends Activity> T startNext(Activity from, Class<T> type) {
		return start(type, opened(from, type));
	}

	/** Clicks once the previous click's debounce is released, and lets the click's follow-ups run. */
	public static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		// The error names the id's resource entry, for example "no view btn_sales_detail", when
		// the current layout lacks it.
		if (view == null) throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
		// Idling before the click runs any pending ButterKnife re-enable posted by the last click,
		// which would otherwise swallow this one. Idling after runs what this click posted.
		shadowOf(Looper.getMainLooper()).idle();
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static JSONObject goods(int id) {
		return server.find("goods", "goods_id", id);
	}

	public static ListView list(Activity a, int id) {
		return (ListView) a.findViewById(id);
	}

	/** The list's own adapter, without the header and footer rows. */
	public static ListAdapter adapter(Activity a, int listId) {
		ListAdapter adapter = ((AbsListView) a.findViewById(listId)).getAdapter();
		// A list with header or footer views wraps its adapter in HeaderViewListAdapter.
		// Unwrapping it makes count report data rows only.
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	public static int count(Activity a, int listId) {
		return adapter(a, listId).getCount();
	}

	/** Row i of a list, as laid out on screen. */
	public static View row(Activity a, int listId, int i) {
		ViewGroup list = (ViewGroup) a.findViewById(listId);
		shadowOf(Looper.getMainLooper()).idle();
		// Only a ListView's header views are skipped; in any other group, i is the child index
		// itself. getChildAt covers only laid-out children, so a row that is not laid out gives
		// null.
		int headers = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
		return list.getChildAt(headers + i);
	}

	/** The list row whose view textId shows text. */
	public static View row(ListView list, int textId, String text) {
		// Laying the list out 1080 wide and 100000 tall gives every row a child view, since
		// getChildAt only covers rows that are laid out.
		list.measure(0, 0);
		list.layout(0, 0, 1080, 100000);
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView t = (TextView) list.getChildAt(i).findViewById(textId);
			// The first row whose text contains the string wins, so "Tea" also matches "Green
			// Tea". Rows without textId are passed over.
			if (t != null && t.getText().toString().contains(text)) return list.getChildAt(i);
		}
		throw new AssertionError("no row " + text);
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public static String toast() {
		// This gives null when no toast has been shown.
		return ShadowToast.getTextOfLatestToast();
	}

	/** Clicks the view id of the latest dialog. */
	public static void dialogButton(int id) {
		// A latest dialog without this view id makes this throw a NullPointerException.
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
	}

	/** Clicks OK on the latest confirm dialog. */
	public static void confirm() {
		dialogButton(R.id.confirm_ok);
	}

	/** The view id of the latest popup window. */
	public static View popupItem(int id) {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
	}
}
