/*
 * Runnable that shows a long Toast with the Context passed at construction; Toast.makeText must be
 * called on a thread that has a Looper, such as the main thread.
 */
package com.umeng.message.helper;

import android.content.Context;
import android.widget.Toast;

final class ProxyReceiverToastTask implements Runnable {
	final Context context;

	ProxyReceiverToastTask(Context c) {
		context = c;
	}

	@Override
	public void run() {
		// A long toast naming the NotificationProxyBroadcastReceiver manifest entry.
		Toast.makeText(
				context,
				"Please add or correct NotificationProxyBroadcastReceiver in AndroidManifest!",
				Toast.LENGTH_LONG).show();
	}
}
