package com.umeng.message.helper;

import android.content.Context;
import android.widget.Toast;

final class KernelServiceToastTask implements Runnable {
	final Context context;

	KernelServiceToastTask(Context c) {
		context = c;
	}

	@Override
	public void run() {
		// A long toast naming the missing KernelService manifest entry.
		Toast.makeText(
				context,
				"Please add or correct KernelService in AndroidManifest!",
				Toast.LENGTH_LONG).show();
	}
}
