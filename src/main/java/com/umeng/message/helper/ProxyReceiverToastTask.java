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
		// Duration 1 is a long toast naming the NotificationProxyBroadcastReceiver manifest entry.
		Toast.makeText(
				context,
				"Please add or correct NotificationProxyBroadcastReceiver in AndroidManifest!",
				1).show();
	}
}
