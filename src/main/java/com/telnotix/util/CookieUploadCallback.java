/*
 * xUtils callback for one multipart post from ApiClient, tied to its request path. Success and
 * failure both end in ApiClient.handleResponse, which clears the path's pending entry and hands
 * the body to the registered listener; success also points the client's cookieStore at the shared
 * database store and logs its cookies, and cancellation only shows a toast.
 */
package com.telnotix.util;

import android.view.Gravity;
import android.widget.Toast;

import java.net.HttpCookie;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.cookie.DbCookieStore;
import org.xutils.x;

import com.telnotix.component.view.MessageDialog;

/**
 * Forwards successful bodies to ApiClient.handleResponse with the url after logging the store's
 * cookies; a failure forwards an empty body.
 */
class CookieUploadCallback implements Callback.CommonCallback<String> {
    final ApiClient client;
    /**
     * The path given to sendFileRequest, passed back unchanged so listeners can match the reply to
     * their request.
     */
    final String url;
    CookieUploadCallback(ApiClient client, String url) {
        this.client = client;
        this.url = url;
    }
    @Override
    public void onSuccess(String result) {

        // The database cookie store is shared by all requests, so the logged cookies may come from
        // earlier responses.
        client.cookieStore = DbCookieStore.INSTANCE;
        List<HttpCookie> cookies = client.cookieStore.getCookies();
        for (int i = 0; i < cookies.size(); i++) {
            HttpCookie cook = cookies.get(i); 
            LogUtil.debug("===" + url + "-cookie返回===" +cook.toString());
        }

        client.handleResponse(url, result);
    }
    @Override
    public void onError(Throwable ex, boolean isOnCallback) {

        // HttpException failures show a centred dialog. Every failure then reaches the request as
        // an empty body, which it cannot parse: it closes its loading dialog and shows its error.
        if (ex instanceof HttpException) { // 网络错误
            HttpException httpEx = (HttpException) ex;
            // Code, message and any error body are only logged; the dialog text is fixed.
            int responseCode = httpEx.getCode();
            String responseMsg = httpEx.getMessage();
            String errorResult = httpEx.getResult();
            LogUtil.debug("===HttpError==="+responseCode+responseMsg+"--"+errorResult);
            // The dialog is built on the application context because no Activity is available
            // here.
            MessageDialog dialog = new MessageDialog(x.app(), "网络状况不是很给力哦！");
            dialog.setGravity(Gravity.CENTER, 0, 0);
            dialog.show();

        } else { // 其他错误
            LogUtil.debug("===HttpError==="+ex.getMessage()+ex);
        }
        // Reached after either branch, so the pending entry for the path is removed on failure
        // too.
        client.handleResponse(url, "");
    }
    @Override
    public void onCancelled(Callback.CancelledException cex) {
        // Cancelled requests never reach handleResponse, so the client gets no result.
        Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
    }
    /**
     * Nothing to do here; the other three callbacks already cover every outcome.
     */
    @Override
    public void onFinished() {
    }
}
