/*
 * Holds one process-wide request object that fetches the shop configuration and registers a device
 * token. init creates the instance from the Application on the first call, and getInstance returns
 * it, or null before that. Replies go to onResponse, which keeps the parsed ShopConfig on success
 * and passes the url, the JSON and the status to attached listeners. Neither sender shows the
 * loading dialog.
 */
package com.telnotix.component.request;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.DEVICE;
import com.telnotix.hamster.model.ShopConfig;
import com.telnotix.hamster.model.UserSession;
import com.telnotix.util.DeviceIdUtil;
import com.telnotix.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopConfigRequest extends BaseRequest {
    private static ShopConfigRequest instance = null;
    private ApiResult status;

    /**
     * Once an instance exists, later calls do nothing, so the first Application passed is the one
     * kept.
     */
    public static void init(Application context) {
        if (instance == null) {
            synchronized (ShopConfigRequest.class) {
                if (instance == null) {
                    instance = new ShopConfigRequest(context);
                }
            }
        }
    }

    public static ShopConfigRequest getInstance() {
        return instance;
    }

    /**
     * Private, so instances come only through init.
     */
    private ShopConfigRequest(Context context) {
        super(context);
        requestSender.addResponseListener(this);
    }

    /**
     * Starts as an empty ShopConfig and is replaced by each successful config reply.
     */
    public ShopConfig shopConfig = new ShopConfig();

    /**
     * 店铺信息
     */
    public void fetchShopConfig() {
        JSONObject json = new JSONObject();
        try {
            json.put("device", device.toJson());
            json.put("session", UserSession.getInstance().toJson());
        } catch (JSONException e) {
        }
        requestSender.sendRequest("admin/shop/config", json.toString());
        loadingDialog.setOnCancelListener(new ShopConfigCancelListener());
    }

    public void setDeviceToken(String device_token) {
        // Builds a separate DEVICE with the same three values the base constructor fills; the
        // shared instance is left untouched.
        DEVICE device = new DEVICE();
        device.setUdid(DeviceIdUtil.getUdid(context));
        device.setClient("android");
        device.setCode("5001");
        JSONObject json = new JSONObject();
        try {
            json.put("device", device.toJson());
            // A null or empty token is left out, so the body then holds only the device.
            if (!TextUtils.isEmpty(device_token)) {
                json.put("device_token", device_token);
            }
        } catch (JSONException e) {
        }
        requestSender.sendRequest("device/setDeviceToken", json.toString());
        loadingDialog.setOnCancelListener(new DeviceTokenCancelListener());
    }

    @Override
    public void onResponse(String url, String json) {
        super.onResponse(url, json);
        try {
            JSONObject result = new JSONObject(json);
            LogUtil.warn("===" + url + "返回===" + result.toString());
            status = ApiResult.fromJson(result.optJSONObject("status"));

            if (url == "admin/shop/config") {
                if (status.getSucceed() == 1) {
                    JSONObject data = result.optJSONObject("data");
                    // A failed reply keeps the previous shopConfig.
                    shopConfig = ShopConfig.fromJson(data);

                }
            } else if (url == "device/setDeviceToken") {
                if (status.getSucceed() == 1) {

                }
            }

            // Listeners are notified for both paths whatever the succeed value is.
            notifyListeners(url, json, status);

        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.warn("===" + url + "返回===" + json);
            // showError also closes the loading dialog before showing its message.
            showError(json);
        }

    }

    /**
     * 获取店铺信息
     */
    class ShopConfigCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            closeDialog();
            // Cancels by the same path that fetchShopConfig sent.
            requestSender.cancelRequest("admin/shop/config");
        }
    }

    /**
     * 保存device_token
     */
    class DeviceTokenCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            closeDialog();
            requestSender.cancelRequest("device/setDeviceToken");
        }
    }
}
