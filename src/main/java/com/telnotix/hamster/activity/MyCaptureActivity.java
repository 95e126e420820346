/*
 * Reads QR codes from camera frames. A camera source opened in onResume and closed in onPause
 * calls onFrame on its own thread. onFrame tries to decode the luminance data and posts any text
 * to the activity's handler. handleMessage then acts only on the first message: it closes the
 * camera and passes the text on. The decoded flag guards against several frames decoding before
 * the activity finishes.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import camera.CameraFrames;

/**
 * Scans the camera's frames for a QR code; the first code read opens QRBindActivity with it as "code".
 */
public class MyCaptureActivity extends BaseActivity implements CameraFrames.FrameCallback {

	private final QRCodeReader reader = new QRCodeReader();
	private CameraFrames camera;
	private boolean decoded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_capture);
		initViews();
	}

	public void initViews() {
		((TextView) findViewById(R.id.top_view_text)).setText(resources.getText(R.string.capture_title));
		((ImageView) findViewById(R.id.top_view_back)).setOnClickListener(new MyCaptureCloseListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		camera = CameraFrames.open(this);
	}

	@Override
	protected void onPause() {
		camera.close();
		super.onPause();
	}

	/** Runs on the camera's thread: a frame without a readable code is dropped. */
	@Override
	public void onFrame(byte[] luminance, int width, int height) {
		try {
			String code = reader.decode(new BinaryBitmap(new HybridBinarizer(
					new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)))).getText();
			handler.obtainMessage(0, code).sendToTarget();
		} catch (ReaderException e) {
		} finally {
			// reset runs on success and on failure alike, so the one shared reader starts each
			// frame clean.
			reader.reset();
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Messages from frames that were already queued are swallowed once the first code has been
		// handled.
		if (decoded) return true;
		decoded = true;
		camera.close();
		Intent intent = new Intent(this, QRBindActivity.class);
		intent.putExtra("code", (String) msg.obj);
		startActivity(intent);
		finish();
		return true;
	}
}
