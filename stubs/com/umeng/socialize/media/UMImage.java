// Stand-in for the Umeng share SDK's UMImage (no registry serves the SDK): a picture given by its URL,
// with only the members the app calls.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
	private final String url;

	public UMImage(Context context, String url) {
		this.url = url;
	}

	public String toUrl() {
		return url;
	}
}
