/*
 * Runnable showing a long Toast through its stored Context; like any Toast.makeText call it needs
 * a Looper thread, such as the main thread.
 */
package com.umeng.message.helper;

import android.content.Context;
import android.widget.Toast;

final class CommandReceiverToastTask implements Runnable {
	final Context context;

	CommandReceiverToastTask(Context c) {
		context = c;
	}

	@Override
	public void run() {
		// A long toast naming the AgooCommondReceiver manifest entry.
		Toast.makeText(
				context,
				"Please add or correct AgooCommondReceiver in AndroidManifest!",
				Toast.LENGTH_LONG).show();
	}
}
