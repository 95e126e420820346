/*
 * Loads the consignee addresses of an order and changes an order's consignee. Both senders show
 * the loading dialog, post the device and the shared UserSession with the order id, and set a
 * cancel listener for their path. onResponse parses the reply and refills addresses after a
 * successful list call. It then closes the dialog and passes the url, the JSON and the status to
 * attached listeners, while unparsable JSON shows the error dialog instead.
 */
package com.telnotix.component.request;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.telnotix.hamster.model.ADDRESS;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.UserSession;
import com.telnotix.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsigneeRequest extends BaseRequest implements ResponseCallback {
    private ApiResult status;
    /**
     * Live list, cleared and refilled in place by each successful list reply.
     */
    public ArrayList<ADDRESS> addresses = new ArrayList<ADDRESS>();

    public ConsigneeRequest(Context context) {
        super(context);
        requestSender.addResponseListener(this);
    }

    /**
     * 收货人信息
     */
    public void fetchConsignees(String order_id) {

        loadingDialog.show();
        JSONObject json = new JSONObject();
        try {
            json.put("device", device.toJson());
            json.put("session", UserSession.getInstance().toJson());
            json.put("order_id", order_id);
        } catch (JSONException e) {
            // A build error is printed and the request is still sent with the fields put so far.
            e.printStackTrace();
        }

        requestSender.sendRequest("admin/order/consignee/list", json.toString());
        loadingDialog.setOnCancelListener(new ConsigneeCancelListener());
    }

    /**
     * 修改收货人信息，已有地址时只提交地址id
     */
    public void updateConsignee(String order_id, ADDRESS address) {

        loadingDialog.show();
        JSONObject json = new JSONObject();
        try {
            json.put("device", device.toJson());
            json.put("session", UserSession.getInstance().toJson());
            json.put("order_id", order_id);
            // A non-zero id sends only address_id. With id 0 each non-empty field is sent on its
            // own, so an address with a consignee name and an empty mobile sends consignee but no
            // mobile key.
            if (address.getId() != 0) {
                json.put("address_id", address.getId());
            } else {
                if (!TextUtils.isEmpty(address.getConsignee())) {
                    json.put("consignee", address.getConsignee());
                }
                if (!TextUtils.isEmpty(address.getMobile())) {
                    json.put("mobile", address.getMobile());
                }
                if (!TextUtils.isEmpty(address.getCountry())) {
                    // Region values go under *_id keys as the strings the getters return.
                    json.put("country_id", address.getCountry());
                }
                if (!TextUtils.isEmpty(address.getCity())) {
                    json.put("city_id", address.getCity());
                }
                if (!TextUtils.isEmpty(address.getProvince())) {
                    json.put("province_id", address.getProvince());
                }
                if (!TextUtils.isEmpty(address.getDistrict())) {
                    json.put("district_id", address.getDistrict());
                }
                if (!TextUtils.isEmpty(address.getAddress())) {
                    json.put("address", address.getAddress());
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        requestSender.sendRequest("admin/order/operate/consignee", json.toString());
        loadingDialog.setOnCancelListener(new ConsigneeOperateCancelListener());
    }

    @Override
    public void onResponse(String url, String json) {
        super.onResponse(url, json);

        try {
            JSONObject result = new JSONObject(json);
            LogUtil.warn("===" + url + "返回===" + result.toString());
            // Example: "mobile":null, becomes "mobile":"", while a null that is the last member,
            // followed by }, is left as it is. result was already parsed from the original text,
            // so only the string given to listeners changes.
            json = json.replace(":null,", ":\"\",");
            status = ApiResult.fromJson(result.optJSONObject("status"));
            if (url == "admin/order/consignee/list") {
                if (status.getSucceed() == 1) {
                    JSONArray data = result.optJSONArray("data");
                    // Cleared only on success; a failed reply keeps the previous addresses.
                    addresses.clear();
                    if (data != null && data.length() > 0) {
                        for (int i = 0; i < data.length(); i++) {
                            ADDRESS address = ADDRESS.fromJson(data.getJSONObject(i));
                            addresses.add(address);
                        }
                    }
                }
            } else if (url == "admin/order/operate/consignee") {
                if (status.getSucceed() == 1) {
                }
            }
            // The dialog is closed and listeners are notified whatever the succeed value is;
            // listeners read the status to tell success from failure.
            closeDialog();
            notifyListeners(url, json, status);

        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.warn("===" + url + "返回===" + json);
            showError(json);
        }

    }

    /**
     * 收货人信息列表
     */
    class ConsigneeCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            closeDialog();
            // The path must match the one fetchConsignees sent.
            requestSender.cancelRequest("admin/order/consignee/list");
        }
    }

    /**
     * 修改联系人信息
     */
    class ConsigneeOperateCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            closeDialog();
            requestSender.cancelRequest("admin/order/operate/consignee");
        }
    }
}
