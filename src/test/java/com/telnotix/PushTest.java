/*
 * Tests the push flow against the shop server and the push client. The first test lets the
 * application's own start register a device token, then seeds the client's cache and a last known
 * position and calls onAppStart again. It reads what was sent through sent(), which returns the
 * log file the push service writes in the app's files directory. The second test delivers two
 * messages, opens them from the home page, and deletes one through the confirm dialog. The main
 * controller is shared only with tearDown, which closes MainActivity when a test built it.
 */
package com.telnotix;

import static com.telnotix.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;
import android.widget.TextView;

import com.ecmoban.android.shopkeeper.nenggeimall.PushActivity;
import com.ecmoban.android.shopkeeper.nenggeimall.R;
import com.telnotix.component.view.ConfirmDialog;
import com.telnotix.hamster.activity.MainActivity;
import com.telnotix.hamster.model.PushMessageModel;
import com.umeng.message.MessageSender;
import com.umeng.message.PushAgent;
import com.umeng.message.helper.CacheLogStore;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends TestSupport {
	/**
	 * Set only by the test that builds MainActivity; the other test leaves it null, which is why
	 * tearDown checks before driving the lifecycle down.
	 */
	private ActivityController<MainActivity> main;

	@After
	public void tearDown() {
		if (main != null) main.pause().stop().destroy();
	}

	/** What the stand-in push service has been sent so far. */
	private static String sent() {
		try {
			// A missing log yields an empty string, so every contains() check is simply false
			// until the service has written something and waitFor's polling sees it.
			File log = new File(app().getFilesDir(), "umeng_push_service.log");
			return log.exists() ? new String(Files.readAllBytes(log.toPath()), "UTF-8") : "";
		} catch (Exception e) {
			// A read failure becomes an AssertionError, so callers need no throws clause and the
			// failure still fails the test.
			throw new AssertionError(e);
		}
	}

	@Test
	public void startSendsTheTokenToTheShopAndResendsWhatTheCacheHolds() throws Exception {
		// The application started the push client; its token reaches the shop server once there is one.
		startServer();
		// Polls until the shop server has received exactly one device token, which happens without
		// any call from the test once the application has a token.
		waitFor(() -> server.data.optJSONArray("device_tokens").length() == 1);
		// The empty default makes the length check below fail cleanly if the client never stored a
		// token.
		String token = app().getSharedPreferences("umeng_push_config", Context.MODE_PRIVATE).getString("device_token", "");
		assertEquals(32, token.length());
		assertEquals(token, server.data.getJSONArray("device_tokens").getJSONObject(0).getString("device_token"));
		// The first start must send device_info and register requests but no location, because the
		// permission and position are only provided further down.
		waitFor(() -> sent().contains("device_info?"));
		assertTrue(sent().contains("register?"));
		assertFalse(sent().contains("location?"));

		// Logs left from failed sends, and a position the app may read, go out on the next start.
		CacheLogStore store = CacheLogStore.getInstance(app());
		// One cached message (m1) and one cached log (l1) are queued; the next start must resend
		// both and empty the store.
		store.putMsg(new CacheLogStore.CachedMsgEntry(new JSONObject().put("title", "new order"), "click", "m1", 1));
		store.putLog(new CacheLogStore.CachedLogEntry(new JSONObject(), new JSONObject().put("action", 2), "l1"));
		// The coarse-location permission, an enabled network provider and a last known position at
		// 31.5, 121.25 must all be in place before onAppStart for the location request to go out.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
		LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
		Location location = new Location(LocationManager.NETWORK_PROVIDER);
		location.setLatitude(31.5);
		location.setLongitude(121.25);
		shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
		PushAgent.getInstance(app()).onAppStart();
		// Waiting for the location request only; the following asserts rely on the cached entries
		// and token having been sent by then.
		waitFor(() -> sent().contains("location?"));
		assertTrue(sent().contains("\"msg_id\":\"m1\"") && sent().contains("new order"));
		assertTrue(sent().contains("\"msg_id\":\"l1\""));
		assertTrue(sent().contains("\"device_token\":\"" + token + "\""));
		assertTrue(sent().contains("MzEuNSwxMjEuMjU=")); // "31.5,121.25"
		assertTrue(store.getMsgs().isEmpty());
		assertTrue(store.getLogs().isEmpty());
	}

	@Test
	public void deliveredMessagesAreKeptListedNewestFirstAndOneIsDeletedAfterConfirming() {
		// Created before delivery and read again at the end to check that deleting a row also
		// removes it from storage.
		PushMessageModel model = new PushMessageModel(app());
		// "older" is delivered before "newer", so a list ordered newest first puts "newer" in row
		// 0.
		MessageSender.deliver(app(), "older", "order older");
		MessageSender.deliver(app(), "newer", "order newer");
		signIn();
		main = Robolectric.buildActivity(MainActivity.class).setup();
		click(main.get(), R.id.tv_home_message);
		// next() gives the intent the click started; Robolectric does not launch it, so the test
		// checks its target and starts PushActivity itself.
		Intent intent = next(main.get());
		assertEquals(PushActivity.class.getName(), intent.getComponent().getClassName());
		PushActivity activity = start(PushActivity.class, intent);
		ListView list = (ListView) activity.findViewById(R.id.listView);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("newer", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
		// The row's time must have the form yyyy-MM-dd HH:mm, for example 2024-05-01 09:30.
		assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_time)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

		// Cancel keeps the row; confirm deletes it from the list and the store.
		list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
		((ConfirmDialog) ShadowDialog.getLatestDialog()).cancelButton.performClick();
		// Cancel leaves both rows.
		assertEquals(2, list.getAdapter().getCount());
		list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
		ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
		dialog.confirmButton.performClick();
		assertFalse(dialog.isShowing());
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(1, model.getMessages().size());
		// The remaining stored message is "older", so the deleted row was the newest one shown in
		// row 0.
		assertEquals("older", model.getMessages().get(0).getTitle());
	}
}
