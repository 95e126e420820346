/*
 * Shows one product's description in a WebView under a fixed title bar and a back arrow. onCreate
 * reads the user id, session id, shop API and a stored webUrl from the "userInfo" preferences, and
 * copies the two ids into the UserSession singleton. If no webUrl is stored, a GoodsRequest
 * fetches the description and notifyListeners renders it when the reply arrives. Otherwise the
 * stored string is shown at once and no request is sent.
 */
package com.telnotix.hamster.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.GoodsRequest;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.UserSession;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

public class GoodsDescActivity extends BaseActivity implements ApiResponseListener {

    private TextView titleText;
    private String goodsId;
    private ImageView backButton;
    private WebView webView;
    private SharedPreferences userPrefs;
    private String uid, sid, shopApi, webUrl;
    private UserSession session;
    private GoodsRequest descRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helpweb);

        goodsId = getIntent().getStringExtra("id");
        userPrefs = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        uid = userPrefs.getString("uid", "");
        sid = userPrefs.getString("sid", "");
        shopApi = userPrefs.getString("shopapi", "");
        webUrl = userPrefs.getString("webUrl", "");
        // The ids have to be in the singleton before the request below, which is built from
        // session.
        UserSession.getInstance().setUserId(uid);
        UserSession.getInstance().setSessionId(sid);
        session = UserSession.getInstance();

        titleText = (TextView) findViewById(R.id.top_view_text);
        titleText.setText(resources.getString(R.string.good_detail));
        backButton = (ImageView) findViewById(R.id.top_view_back);
        backButton.setOnClickListener(new GoodsDescCloseListener(this));
        webView = (WebView) findViewById(R.id.help_web);
        webView.setWebViewClient(new GoodsDescWebViewClient(this));

        // 初始化网页设置
        webView.setInitialScale(25);// 为25%
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 设置可以使用javascript
        webSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        webSettings.setSupportZoom(true); // 设置支持缩放
        webView.getSettings().setUseWideViewPort(true);// 大视图模式
        webView.getSettings().setLoadWithOverviewMode(true);// 和setUseWideViewPort(true)一起解决网页自适应问题

        // An empty stored value and the "" default both count as missing, so nothing saved under
        // "webUrl" means the request path.
        if (TextUtils.isEmpty(webUrl)) {
            descRequest = new GoodsRequest(this);
            // Attaching routes this request's replies to notifyListeners.
            descRequest.attach(this);
            descRequest.loadDescriptionBySession(session, goodsId, shopApi);
        } else {
            // The stored value is passed as the HTML data itself, not as an address to fetch.
            webView.loadDataWithBaseURL(null, webUrl, "text/html", "utf-8", null);
        }

    }

    @Override
    public void notifyListeners(String url, String json, ApiResult result) {
        // Only a successful "goods/desc" reply is drawn. A failed result leaves the page blank and
        // shows no message.
        if (url.equals("goods/desc") && result.getSucceed() == 1) {
            webView.loadDataWithBaseURL(null, descRequest.description, "text/html", "utf-8", null);
        }
    }

}
