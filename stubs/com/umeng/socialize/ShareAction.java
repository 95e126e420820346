// Stand-in for the Umeng share SDK's ShareAction (no registry serves the SDK): collects the text, link
// and picture and hands them to the system's share sheet as an ACTION_SEND intent.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.socialize.media.UMImage;

public class ShareAction {
	private final Activity activity;
	private String text = "", targetUrl = "";
	private UMImage media;

	public ShareAction(Activity activity) {
		this.activity = activity;
	}

	public ShareAction withText(String text) {
		this.text = text;
		return this;
	}

	public ShareAction withTargetUrl(String url) {
		this.targetUrl = url;
		return this;
	}

	public ShareAction withMedia(UMImage media) {
		this.media = media;
		return this;
	}

	public void share() {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(targetUrl) ? text : text + " " + targetUrl);
		if (media != null && !TextUtils.isEmpty(media.toUrl())) {
			send.putExtra(Intent.EXTRA_STREAM, Uri.parse(media.toUrl()));
		}
		activity.startActivity(Intent.createChooser(send, null));
	}
}
