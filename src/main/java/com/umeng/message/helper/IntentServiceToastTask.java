/*
 * Runnable that shows a long Toast using the stored Context; Toast.makeText must be called on a
 * thread with a Looper, such as the main thread.
 */
package com.umeng.message.helper;

import android.content.Context;
import android.widget.Toast;

final class IntentServiceToastTask implements Runnable {
	final Context context;

	IntentServiceToastTask(Context c) {
		context = c;
	}

	@Override
	public void run() {
		// A long toast naming the UmengIntentService manifest entry.
		Toast.makeText(
				context,
				"Please add or correct UmengIntentService in AndroidManifest!",
				Toast.LENGTH_LONG).show();
	}
}
