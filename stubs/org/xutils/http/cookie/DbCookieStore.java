// Stand-in for xUtils3's DbCookieStore: the process-wide cookie store that every request uses (kept in memory).
package org.xutils.http.cookie;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.util.List;

public enum DbCookieStore {
	INSTANCE;

	/**
	 * xUtils3's DbCookieStore has no such field; there the enum itself is the CookieStore.
	 */
	public final CookieManager manager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);

	public List<HttpCookie> getCookies() {
		return manager.getCookieStore().getCookies();
	}
}
