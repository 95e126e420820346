package com.telnotix.component.request;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The screens that are open, and how many of them are started (visible).
 */
public class ActivityTracker {
	public static final ArrayList<Activity> activities = new ArrayList<Activity>();
	public static int started;

	public static void register(Activity activity) {
		activities.add(activity);
	}

	public static void unregister(Activity activity) {
		activities.remove(activity);
	}

	public static void activityStarted(Activity activity) {
		started++;
	}

	public static void activityStopped(Activity activity) {
		started--;
	}
}
