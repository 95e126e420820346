/*
 * Fetches the order list one page at a time and keeps the parsed orders in a public list for the
 * screen to read. loadOrders starts again at page 1 and sets refresh, while loadMoreOrders asks
 * for the page after the orders already held. Both calls send to the same list path. onResponse is
 * registered as a response listener in the constructor and parses each reply. It clears the list
 * first only on a refresh, then closes the dialog and passes the reply and its parsed status on to
 * listeners.
 */
package com.telnotix.component.request;

import android.content.Context;

import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.ORDERS;
import com.telnotix.hamster.model.PageInfo;
import com.telnotix.hamster.model.Pagination;
import com.telnotix.hamster.model.UserSession;
import com.telnotix.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrdersApi extends BaseRequest {
    private ApiResult status;
    /**
     * Each load call sets this and onResponse reads it when a list reply arrives. With two list
     * calls in flight, a reply is handled according to whichever call ran last.
     */
    private boolean refresh;
    /**
     * This sets the count sent in each request and is the divisor used to work out the next page
     * number.
     */
    public static final int PAGE_SIZE = 10;
    public PageInfo paginated;
    public ArrayList<ORDERS> orders = new ArrayList<ORDERS>();

    public OrdersApi(Context context) {
        super(context);
        requestSender.addResponseListener(this);
    }

    public void loadOrders(UserSession userSession, String action, String keyword, String status, boolean showloading) {
        refresh = true;
        if (showloading) {
            loadingDialog.show();
        }
        Pagination pagination = new Pagination();
        pagination.setPage(1);
        pagination.setCount(PAGE_SIZE);
        JSONObject jo = new JSONObject();
        try {
            jo.put("session", userSession.toJson());
            jo.put("pagination", pagination.toJson());
            jo.put("device", device.toJson());
            jo.put("type", action);
            jo.put("keywords", keyword);
        } catch (JSONException e) {

        }
        requestSender.sendRequest("admin/orders/list", jo.toString());
        // The cancel listener is set after sending and replaces any earlier one, so cancelling the
        // dialog aborts the list request. loadMoreOrders shows no dialog and sets no listener.
        loadingDialog.setOnCancelListener(new OrdersListCancelListener(this));
    }


    public void loadMoreOrders(UserSession userSession, String action, String keyword, String status) {
        refresh = false;
        Pagination pagination = new Pagination();
        // The next page comes from the number of orders already held. 20 orders give ceil(2.0)+1 =
        // 3, 25 give ceil(2.5)+1 = 4, and an empty list gives page 1.
        pagination.setPage((int) Math.ceil((orders.size()) * 1.0 / PAGE_SIZE) + 1);
        pagination.setCount(PAGE_SIZE);
        JSONObject jo = new JSONObject();
        try {
            jo.put("session", userSession.toJson());
            jo.put("pagination", pagination.toJson());
            jo.put("type", action);
            jo.put("keywords", keyword);
        } catch (JSONException e) {

        }
        requestSender.sendRequest("admin/orders/list", jo.toString());
    }

    @Override
    public void onResponse(String urlString, String response) {
        super.onResponse(urlString, response);
        try {
            JSONObject jo = new JSONObject(response);
            LogUtil.warn("===" + urlString + "返回===" + jo.toString());

            status = ApiResult.fromJson(jo.optJSONObject("status"));
            // The == test compares references, so it matches only when urlString is the same
            // interned literal instance.
            if (urlString == "admin/orders/list") {
                JSONObject pageJo = jo.optJSONObject("paginated");
                paginated = PageInfo.fromJson(pageJo);
                if (status.getSucceed() == 1) {
                    if (status.getSucceed() == 1) {
                        JSONArray jsonArray = jo.optJSONArray("data");
                        // On a load-more reply nothing is cleared, so the new page is appended. A
                        // failed reply (succeed other than 1) leaves the list as it was.
                        if (refresh) orders.clear();
                        if ((jsonArray != null) && (jsonArray.length() > 0)) {
                            // A JSONException from any element stops the loop and leaves the list
                            // partly filled, and control goes to the catch below.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                ORDERS order = ORDERS.fromJson(jsonArray
                                        .getJSONObject(i));
                                orders.add(order);
                            }
                        }
                    }
                }
            }
            closeDialog();
            notifyListeners(urlString, response, status);
        } catch (JSONException e) {
            // On a parse failure this path neither closes the dialog nor notifies listeners. It
            // only logs the raw text and hands it to showError.
            e.printStackTrace();
            LogUtil.warn("===" + urlString + "返回===" + response);
            this.showError(response);
        }
    }
}
