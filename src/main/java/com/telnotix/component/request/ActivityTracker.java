/*
 * Static register of open activities, plus a count of started ones. activityStarted and
 * activityStopped must be called in matched pairs, so that the count falls to zero only when no
 * screen is started.
 */
package com.telnotix.component.request;

import android.app.Activity;

import com.telnotix.hamster.activity.LockActivity;

import java.util.ArrayList;

/**
 * The screens that are open, and how many of them are started (visible).
 */
public class ActivityTracker {
	public static final ArrayList<Activity> activities = new ArrayList<Activity>();
	public static int started;
	/** Set when the last started screen stopped: the app went to the background. */
	public static boolean background;

	public static void register(Activity activity) {
		activities.add(activity);
	}

	public static void unregister(Activity activity) {
		activities.remove(activity);
	}

	public static void activityStarted(Activity activity) {
		// The lock screen shows only on the first start after a stop brought the count to zero.
		// For example, count 0 with background true locks; on the first launch background is still
		// false, so nothing locks.
		if (started++ == 0 && background) {
			LockActivity.lockOnReturn(activity);
		}
	}

	public static void activityStopped(Activity activity) {
		background = --started == 0;
	}
}
