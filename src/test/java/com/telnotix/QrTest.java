/*
 * Tests scanning a shop QR code and binding it to the signed-in user. picture() renders text as a
 * QR bitmap with ZXing and CameraFrames.pointAt feeds it to the camera, so scan() can press the
 * home page's scan button, let MyCaptureActivity decode the frame and return the QRBindActivity
 * intent it opens. The tests then check the server's qrcodes records through qrcode() while the
 * bind screen validates, binds and unbinds, and also cover an unknown code, a code taken between
 * validate and confirm, a frame with no code, and the shop-code screen from settings. tearDown
 * resets the camera so no picture carries over into the next test.
 */
package com.telnotix;

import static com.telnotix.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.ecmoban.android.shopkeeper.nenggeimall.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.telnotix.hamster.activity.MyCaptureActivity;
import com.telnotix.hamster.activity.QRBindActivity;
import com.telnotix.hamster.activity.MainActivity;
import com.telnotix.hamster.activity.QRCodeActivity;
import com.telnotix.hamster.activity.SettingActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import camera.CameraFrames;

@RunWith(RobolectricTestRunner.class)
public class QrTest extends TestSupport {

	private ActivityController<MainActivity> main;

	@After
	public void tearDown() {
		if (main != null) main.pause().stop().destroy();
		// Resets the camera picture so a frame set by one test is not decoded in the next.
		CameraFrames.pointAt((Bitmap) null);
	}

	/** A picture of the given text as a QR code (white where the matrix is unset). */
	static Bitmap picture(String text) throws Exception {
		// Encodes at 240 by 240 pixels; every pixel below is opaque black where the matrix bit is
		// set and opaque white elsewhere.
		BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
		int[] pixels = new int[240 * 240];
		for (int y = 0; y < 240; y++)
			for (int x = 0; x < 240; x++) pixels[y * 240 + x] = m.get(x, y) ? 0xff000000 : 0xffffffff;
		Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
		// A stride of 240 matches the row width used to fill the array.
		bitmap.setPixels(pixels, 0, 240, 0, 0, 240, 240);
		return bitmap;
	}

	static JSONObject qrcode(String code) {
		// Returns the server's live record for the code, so reads see its current status and a
		// put() changes what the server answers next.
		return server.find("qrcodes", "code", code);
	}

	/** Points the camera at a picture and scans it from the home page's scan button; gives QRBindActivity's intent. */
	Intent scan(Bitmap picture) {
		CameraFrames.pointAt(picture);
		main = Robolectric.buildActivity(MainActivity.class).setup();
		click(main.get(), R.id.tv_home_scan);
		Intent intent = opened(main.get(), MyCaptureActivity.class);
		// The capture screen must be started with startType 1 from the home page.
		assertEquals(1, intent.getIntExtra("startType", 0));
		MyCaptureActivity capture = start(MyCaptureActivity.class, intent);
		// The capture activity finishes itself after decoding a frame; only then has it opened the
		// bind screen.
		waitFor(capture::isFinishing);
		return opened(capture, QRBindActivity.class);
	}

	static String string(int id) {
		return app().getString(id);
	}

	@Test
	public void aScannedKnownCodeIsValidatedBoundThenUnbound() throws Exception {
		signIn();
		Intent intent = scan(picture("QR8001"));
		assertEquals("QR8001", intent.getStringExtra("code"));
		QRBindActivity bind = start(QRBindActivity.class, intent);
		// The next button switching to the confirm label marks a successful validation.
		waitFor(() -> text(bind, R.id.btn_next).equals(string(R.string.qrbind_confirm)));
		assertEquals(string(R.string.qrvalidate_succeed), toast());
		assertEquals(View.VISIBLE, bind.findViewById(R.id.btn_cancel).getVisibility());

		click(bind, R.id.btn_next);
		waitFor(() -> bind.findViewById(R.id.fl_bind_succeed).getVisibility() == View.VISIBLE);
		assertEquals("bound", qrcode("QR8001").getString("status"));
		// The bound record carries the uid that signIn saved in the preferences.
		assertEquals(prefs().getString("uid", ""), qrcode("QR8001").getString("uid"));

		// After binding, the cancel button unbinds the code and closes the screen.
		click(bind, R.id.btn_cancel);
		waitFor(bind::isFinishing);
		assertEquals(string(R.string.qrunbind_succeed), toast());
		assertEquals("unbound", qrcode("QR8001").getString("status"));
	}

	@Test
	public void anUnknownCodeFailsValidationAndOffersTheRescan() throws Exception {
		signIn();
		QRBindActivity bind = start(QRBindActivity.class, scan(picture("QR9999")));
		waitFor(() -> string(R.string.qrvalidate_failed).equals(toast()));
		assertEquals("无效的二维码", text(bind, R.id.tv_tips));
		assertEquals(string(R.string.qrbind_rescan), text(bind, R.id.btn_next));
		// After a failed validation there is nothing to unbind, so cancel is hidden.
		assertEquals(View.INVISIBLE, bind.findViewById(R.id.btn_cancel).getVisibility());

		click(bind, R.id.btn_next);
		Intent rescan = opened(bind, MyCaptureActivity.class);
		assertEquals(1, rescan.getIntExtra("startType", 0));
		assertTrue(bind.isFinishing());
	}

	@Test
	public void aCodeTakenBetweenValidateAndConfirmFailsToBind() throws Exception {
		signIn();
		// Starts the bind screen directly with a code extra, skipping the camera.
		QRBindActivity bind = start(QRBindActivity.class, new Intent().putExtra("code", "QR8001"));
		waitFor(() -> text(bind, R.id.btn_next).equals(string(R.string.qrbind_confirm)));
		// Marks the code bound on the server after validation passed, so the confirm click meets a
		// taken code.
		qrcode("QR8001").put("status", "bound");
		click(bind, R.id.btn_next);
		waitFor(() -> string(R.string.qrbind_failed).equals(toast()));
		assertEquals(string(R.string.qrbind_rescan), text(bind, R.id.btn_next));
		assertEquals(View.GONE, bind.findViewById(R.id.fl_bind_succeed).getVisibility());
	}

	@Test
	public void theScannerOpensNothingWithoutACodeAndCloses() throws Exception {
		// A blank picture that contains no code.
		CameraFrames.pointAt(Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888));
		MyCaptureActivity capture = start(MyCaptureActivity.class, new Intent().putExtra("startType", 1));
		// Lets pending main-looper work run so next() would see any intent the scanner started.
		settle();
		assertNull(next(capture));
		click(capture, R.id.top_view_back);
		assertTrue(capture.isFinishing());
	}

	@Test
	public void settingsOpenTheShopCodeScreenWhichShowsItsTitleAndCloses() {
		SettingActivity setting = start(SettingActivity.class);
		click(setting, R.id.tv_setting_qrcode);
		// startNext starts the activity the click asked for and returns it.
		QRCodeActivity code = startNext(setting, QRCodeActivity.class);
		assertEquals(string(R.string.shop_zxing), text(code, R.id.top_view_text));
		click(code, R.id.top_view_back);
		assertTrue(code.isFinishing());
	}
}
