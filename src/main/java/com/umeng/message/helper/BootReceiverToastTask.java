/*
 * Runnable that shows a long Toast through the Context it was given; Toast.makeText needs a thread
 * with a Looper, such as the main thread.
 */
package com.umeng.message.helper;

import android.content.Context;
import android.widget.Toast;

final class BootReceiverToastTask implements Runnable {
	final Context context;

	BootReceiverToastTask(Context c) {
		context = c;
	}

	@Override
	public void run() {
		// A long toast naming the BootBroadcastReceiver manifest entry.
		Toast.makeText(
				context,
				"Please add or correct BootBroadcastReceiver in AndroidManifest!",
				Toast.LENGTH_LONG).show();
	}
}
