/*
 * Opens the login screen against the shop server named on the command line and saves a 480x800
 * picture of it as a PNG. It then walks the view tree, printing each visible text. Assume skips
 * the test when shop.url is absent, so an ordinary test run passes without it. printTexts visits
 * depth first, so a parent prints before its children and siblings print in child index order.
 */
package com.telnotix;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telnotix.hamster.activity.LoginActivity;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: runs the launcher Activity (Robolectric is the host) against the shop
 * server URL given as -Dshop.url, saves a PNG of the screen (-Dshot, default target/start.png) and
 * prints the texts it shows. Runs only when named (mvn -q test -Dtest=StartApp -Dshop.url=...).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		String url = System.getProperty("shop.url");
		// Assume marks the test as skipped rather than failed when no URL is given.
		Assume.assumeTrue("give -Dshop.url", url != null);
		// The URL goes under "shopapi" in the userInfo prefs before the activity is built. It is
		// the same key that startServer sets for the other tests.
		TestSupport.prefs().edit().putString("shopapi", url).commit();
		View screen = Robolectric.buildActivity(LoginActivity.class).setup().get().getWindow().getDecorView();
		// Running the main looper first lets anything the activity posted during setup finish
		// before the screen is measured.
		shadowOf(Looper.getMainLooper()).idle();
		// The decor view is measured and laid out by hand at a fixed 480x800 before it draws.
		// Without this it would keep a size of zero and draw nothing.
		screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		String file = System.getProperty("shot", "target/start.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// The quality argument of 100 has no effect for PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen saved to " + file);
		printTexts(screen);
	}

	private static void printTexts(View view) {
		// A hidden or gone view skips its whole subtree, so its descendants never print.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// An empty EditText prints its hint in brackets: a blank field with hint Password
			// prints "[Password]", and one with no hint prints "[null]". Every other TextView
			// prints its text as it is.
			String shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText().toString()
					: "[" + text.getHint() + "]";
			// An empty text, such as an empty plain TextView, prints nothing.
			if (!shown.isEmpty()) {
				System.out.println(shown);
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
