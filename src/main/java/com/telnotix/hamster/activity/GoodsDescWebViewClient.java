/*
 * Keeps link navigation inside the WebView: each requested URL is loaded into the same view, and
 * returning true stops any outside handler.
 */
package com.telnotix.hamster.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class GoodsDescWebViewClient extends WebViewClient {
    final GoodsDescActivity activity;

    GoodsDescWebViewClient(GoodsDescActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
