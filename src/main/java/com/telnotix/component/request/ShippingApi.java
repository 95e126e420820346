/*
 * Sends order shipping requests (shipping detail, delivery, choose shipping, set and cancel grab,
 * store list, shipping list), and every body carries the device, the inherited sessionId as token
 * and the order id. Each call shows the loading dialog, sends the request, then installs a cancel
 * listener for that path. onResponse parses the status and, on success, fills sendDetail,
 * shippings or stores according to the path. The other operations store nothing, so listeners get
 * the outcome from the status. The dialog is then closed and listeners are notified with a copy of
 * the reply in which values of the form :null, are replaced by empty strings.
 */
package com.telnotix.component.request;

import android.content.Context;

import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.SEND_DETAIL;
import com.telnotix.hamster.model.SHIPPING;
import com.telnotix.hamster.model.STORE;
import com.telnotix.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShippingApi extends BaseRequest implements ResponseCallback {
    /**
     * Overwritten by every reply and passed to listeners.
     */
    private ApiResult status;
    /**
     * shippings and stores are cleared and refilled in full on each successful reply to their
     * path, with no paging.
     */
    public ArrayList<SHIPPING> shippings = new ArrayList<SHIPPING>();
    public ArrayList<STORE> stores = new ArrayList<STORE>();
    /**
     * Starts as an empty SEND_DETAIL so readers get an object before any detail reply. It is
     * replaced only on success.
     */
    public SEND_DETAIL sendDetail = new SEND_DETAIL();

    public ShippingApi(Context context) {
        super(context);
        requestSender.addResponseListener(this);
    }

    public void loadShippingDetail(String orderId) {
        loadingDialog.show();

        JSONObject jo = new JSONObject();
        try {
            jo.put("device", device.toJson());
            jo.put("token", sessionId);
            jo.put("order_id", orderId);
        } catch (JSONException e) {
            // Unlike the order and promotion requests, a failed put is printed. The request is
            // still sent with whatever keys were added before the failure.
            e.printStackTrace();
        }

        requestSender.sendRequest("admin/order/operate/shipping/detail", jo.toString());
        loadingDialog.setOnCancelListener(new ShippingDetailCancelListener(this));
    }

    public void deliverOrder(String orderId, String invoiceNo, JSONObject send_number) {
        loadingDialog.show();

        JSONObject jo = new JSONObject();
        try {
            jo.put("device", device.toJson());
            jo.put("token", sessionId);
            jo.put("order_id", orderId);
            jo.put("invoice_no", invoiceNo);
            // The caller's JSONObject is nested as is under send_number, not converted to a
            // string.
            jo.put("send_number", send_number);
        } catch (JSONException e) {
        e.printStackTrace();
        }

        requestSender.sendRequest("admin/order/operate/delivery", jo.toString());
        loadingDialog.setOnCancelListener(new DeliveryCancelListener(this));
    }

    public void setShipping(String orderId, String shippingId) {
        loadingDialog.show();

        JSONObject jo = new JSONObject();
        try {
            jo.put("device", device.toJson());
            jo.put("token", sessionId);
            jo.put("order_id", orderId);
            jo.put("shipping_id", shippingId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The dialog's cancel listener is set after sending, so a cancel targets this path.
        requestSender.sendRequest("admin/order/operate/shipping", jo.toString());
        loadingDialog.setOnCancelListener(new SetShippingCancelListener(this));
    }

    public void setGrab(String orderId, String storeId) {
        loadingDialog.show();

        JSONObject jo = new JSONObject();
        try {
            jo.put("device", device.toJson());
            jo.put("token", sessionId);
            jo.put("order_id", orderId);
            jo.put("store_id", storeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requestSender.sendRequest("admin/order/operate/setgrab", jo.toString());
        loadingDialog.setOnCancelListener(new SetGrabCancelListener(this));
    }

    public void cancelGrab(String orderId) {
        loadingDialog.show();

        JSONObject jo = new JSONObject();
        try {
            jo.put("device", device.toJson());
            jo.put("token", sessionId);
            jo.put("order_id", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requestSender.sendRequest("admin/order/operate/cancelgrab", jo.toString());
        // The set-grab and cancel-grab calls install separate listeners, so cancelling aborts only
        // the request that showed the dialog.
        loadingDialog.setOnCancelListener(new CancelGrabCancelListener(this));
    }

    public void loadStoreList(String orderId) {
        loadingDialog.show();

        JSONObject jo = new JSONObject();
        try {
            jo.put("device", device.toJson());
            jo.put("token", sessionId);
            jo.put("order_id", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The store list reply fills stores, which replaces any list from an earlier order.
        requestSender.sendRequest("admin/order/store/list", jo.toString());
        loadingDialog.setOnCancelListener(new StoreListCancelListener(this));
    }

    public void loadShippingList(String orderId) {
        loadingDialog.show();

        JSONObject jo = new JSONObject();
        try {
            jo.put("device", device.toJson());
            jo.put("token", sessionId);
            jo.put("order_id", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requestSender.sendRequest("admin/order/shipping/list", jo.toString());
        loadingDialog.setOnCancelListener(new ShippingListCancelListener(this));
    }


    @Override
    public void onResponse(String urlString, String response) {
        super.onResponse(urlString, response);

        try {
            JSONObject jo = new JSONObject(response);
            LogUtil.warn("===" + urlString + "返回===" + jo.toString());
            // jo has already been parsed from the original text. Only the string handed to
            // notifyListeners has :null, turned into an empty string, so listeners that parse it
            // see "" in place of those nulls.
            response = response.replace(":null,", ":\"\",");

            status = ApiResult.fromJson(jo.optJSONObject("status"));
            // == compares references, so each branch matches only when urlString is the same
            // interned literal as the constant.
            if (urlString == "admin/order/operate/shipping/detail") {
                if (status.getSucceed() == 1) {
                    JSONObject sendJo = jo.optJSONObject("data");
                    sendDetail = SEND_DETAIL.fromJson(sendJo);
                }

            } else if (urlString == "admin/order/operate/shipping") {
                // For shipping, delivery, setgrab and cancelgrab, success changes no field here,
                // and listeners read the result from status.
                if (status.getSucceed() == 1) {

                }

            } else if (urlString == "admin/order/operate/delivery") {
                if (status.getSucceed() == 1) {

                }

            } else if (urlString == "admin/order/operate/setgrab") {
                if (status.getSucceed() == 1) {

                }

            } else if (urlString == "admin/order/operate/cancelgrab") {
                if (status.getSucceed() == 1) {

                }

            } else if (urlString == "admin/order/shipping/list") {
                if (status.getSucceed() == 1) {
                    JSONArray jsonArray = jo.optJSONArray("data");
                    // Cleared only on success, so a failed reply keeps the previous shipping list.
                    shippings.clear();
                    if ((jsonArray != null) && (jsonArray.length() > 0)) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            SHIPPING shipping = SHIPPING.fromJson(jsonArray.getJSONObject(i));
                            shippings.add(shipping);
                        }
                    }
                }

            } else if (urlString == "admin/order/store/list") {
                if (status.getSucceed() == 1) {
                    JSONArray jsonArray = jo.optJSONArray("data");
                    // Like shippings, stores is reset only when succeed is 1. An empty or missing
                    // data array leaves it empty.
                    stores.clear();
                    if ((jsonArray != null) && (jsonArray.length() > 0)) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            STORE store = STORE.fromJson(jsonArray.getJSONObject(i));
                            stores.add(store);
                        }
                    }
                }

            }
            // The dialog is closed before listeners run, on every path that parsed.
            closeDialog();
            notifyListeners(urlString, response, status);
        } catch (JSONException e) {
        // A reply that is not JSON, or a bad array element, lands here. The dialog stays open and
        // listeners are not notified.
        e.printStackTrace();
        LogUtil.warn("===" + urlString + "返回===" + response);
        this.showError(response);
    }
    }
}
