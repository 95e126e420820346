// Stand-in for the Umeng push SDK's log class (no registry serves the push SDK): the two calls the push tasks make, to android.util.Log.
package com.umeng.log;

import android.util.Log;

public class UmLog {
	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}
}
