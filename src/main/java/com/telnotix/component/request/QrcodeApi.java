/*
 * Sends QR code validate and bind requests with the device, the user session and the scanned code.
 * The replies keep no data on this object: onResponse parses only the status, closes the dialog
 * and passes the reply and status to listeners. Each request installs a cancel listener for its
 * own path after sending.
 */
package com.telnotix.component.request;

import android.content.Context;

import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.UserSession;
import com.telnotix.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class QrcodeApi extends BaseRequest {
    /**
     * Overwritten by each reply and passed to notifyListeners.
     */
    private ApiResult status;

    public QrcodeApi(Context context) {
        super(context);
        requestSender.addResponseListener(this);

    }


    public void validateQrcode(UserSession userSession, String qrcode, String action) {
        loadingDialog.show();

        JSONObject jo = new JSONObject();
        try {
            jo.put("device", device.toJson());
            jo.put("session", userSession.toJson());
            jo.put("code", qrcode);
        } catch (JSONException e) {

        }
        // The response listener is registered in the constructor, so the reply to this path
        // reaches onResponse below.
        requestSender.sendRequest("mobile/qrcode/validate", jo.toString());
        loadingDialog.setOnCancelListener(new QrValidateCancelListener(this));
    }

    public void bindQrcode(UserSession userSession, String qrcode, String code, String action) {
        loadingDialog.show();

        JSONObject jo = new JSONObject();
        try {
            jo.put("device", device.toJson());
            jo.put("session", userSession.toJson());
            jo.put("code", qrcode);
            // The scanned value goes under the key code, and the parameter named code is sent
            // under the key type.
            jo.put("type", code);
        } catch (JSONException e) {

        }
        requestSender.sendRequest("mobile/qrcode/bind", jo.toString());
        loadingDialog.setOnCancelListener(new QrBindCancelListener(this));
    }

    @Override
    public void onResponse(String urlString, String response) {
        super.onResponse(urlString, response);
        try {
            JSONObject jo = new JSONObject(response);
            LogUtil.warn("===" + urlString + "返回===" + jo.toString());

            // No path branch is needed because neither reply carries data kept here.
            status = ApiResult.fromJson(jo.optJSONObject("status"));
            closeDialog();
            notifyListeners(urlString, response, status);
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.warn("===" + urlString + "返回===" + response);
            // A reply that is not JSON skips closeDialog and notifyListeners and is shown through
            // showError instead.
            this.showError(response);
        }
    }


}
