/*
 * Appends params to url as a URL-encoded key=value query string, returning url unchanged when
 * params is null or empty.
 */
package com.umeng.message.helper;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class UrlQueryBuilder {
	public static String buildUrl(Map<String, Object> params, String url) {
		if ((params != null) && (!params.isEmpty())) {
			StringBuilder sb = new StringBuilder(url);
			Set ks = params.keySet();
			boolean hasQ = url.endsWith("?");
			if (!hasQ) {
				sb.append("?");
			}
			Iterator iter = ks.iterator();

			while (iter.hasNext()) {
				String key = (String) iter.next();
				sb.append(URLEncoder.encode(key))
						.append("=")
						.append(URLEncoder
								.encode(params.get(key) == null ? ""
										: params.get(key).toString()))
						.append("&");
			}

			// drop the trailing '&'
			sb.deleteCharAt(sb.length() - 1);

			return sb.toString();
		}
		return url;
	}
}
