// Stand-in for xUtils3's entry class (no registry serves xUtils3): only the members this app calls.
package org.xutils;

import android.app.Application;

import org.xutils.http.HttpManager;

public final class x {
	private static Application app;
	private static final HttpManager http = new HttpManager();

	/**
	 * This gives null before Ext.init, where xUtils3 throws.
	 */
	public static Application app() {
		return app;
	}

	public static HttpManager http() {
		return http;
	}

	public static class Ext {
		public static void init(Application application) {
			app = application;
		}
	}
}
