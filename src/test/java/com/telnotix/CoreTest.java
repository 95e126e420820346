/*
 * Checks that cancelling a request by its path before the looper runs keeps any reply from
 * reaching the attached listener and keeps sign-in from storing a session id.
 */
package com.telnotix;

import static com.telnotix.TestSupport.*;
import static org.junit.Assert.*;

import com.telnotix.component.request.SignInRequest;
import com.telnotix.hamster.model.ApiResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CoreTest extends TestSupport {
	/**
	 * Every ApiResult the listener receives is collected here, so an empty list means no reply
	 * arrived.
	 */
	private final ArrayList<ApiResult> results = new ArrayList<ApiResult>();

	private SignInRequest signInRequest() {
		SignInRequest request = new SignInRequest(app());
		request.attach((url, json, result) -> results.add(result));
		return request;
	}

	@Test
	public void aCancelledRequestDeliversNoReply() {
		startServer();
		SignInRequest request = signInRequest();
		request.signIn("admin", "admin123", server.url());
		request.requestSender.cancelRequest("admin/user/signin");
		settle();
		assertTrue(results.isEmpty());
		assertEquals("", prefs().getString("sid", ""));
	}
}
