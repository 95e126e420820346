/*
 * Builds a return's detail from the raw data held by ReturnDetailBean in one pass of fromBean.
 * Plain fields come through optString, so an absent key gives an empty string, while the nested
 * order, goods line and action log are read only when present. The order and the action list start
 * non-null, so a caller can read them even when the reply leaves them out.
 */
package com.telnotix.hamster.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The detail of one return: its state, refund, goods line, the order it belongs to and its action
 * log.
 */
public class RETURN_DETAIL {

    /**
     * The order a return belongs to.
     */
    public static class Order {

        private String orderSn;

        public String getOrderSn() {
            return orderSn;
        }
    }

    private String return_sn;
    private String return_type;
    /** e.g. wait_ship, received, shipped */
    private String return_status;
    private String label_return_status;
    private String formatted_refund_price;
    /**
     * Starts as an empty Order so getOrder never returns null; its orderSn stays null unless the
     * reply has an order object.
     */
    private Order order = new Order();
    private ReturnOrder.ReturnGoods goods_items;
    /**
     * getActions returns this list itself, not a copy, so changes a caller makes show up here.
     */
    private ArrayList<ACTION> action_logs = new ArrayList<ACTION>();

    public String getReturn_sn() {
        return return_sn;
    }

    public String getReturn_type() {
        return return_type;
    }

    public String getReturn_status() {
        return return_status;
    }

    public String getLabel_return_status() {
        return label_return_status;
    }

    public String getFormatted_refund_price() {
        return formatted_refund_price;
    }

    public Order getOrder() {
        return order;
    }

    /** Null when the reply has no "goods_items" object. */
    public ReturnOrder.ReturnGoods getGoods_items() {
        return goods_items;
    }

    public ArrayList<ACTION> getActions() {
        return action_logs;
    }

    public static RETURN_DETAIL fromBean(ReturnDetailBean bean) throws JSONException {
        // bean.data is never null, since ReturnDetailBean.fromJson puts an empty object in place
        // of a null one.
        JSONObject json = bean.data;
        RETURN_DETAIL detail = new RETURN_DETAIL();
        detail.return_sn = json.optString("return_sn");
        detail.return_type = json.optString("return_type");
        detail.return_status = json.optString("return_status");
        detail.label_return_status = json.optString("label_return_status");
        detail.formatted_refund_price = json.optString("formatted_refund_price");
        JSONObject order = json.optJSONObject("order");
        if (order != null) {
            detail.order.orderSn = order.optString("order_sn");
        }
        detail.goods_items = ReturnOrder.ReturnGoods.fromJson(json.optJSONObject("goods_items"));
        JSONArray actions = json.optJSONArray("action_logs");
        // The null check in the loop condition skips an absent action_logs array; an entry that is
        // not an object makes getJSONObject throw JSONException.
        for (int i = 0; actions != null && i < actions.length(); i++) {
            detail.action_logs.add(ACTION.fromJson(actions.getJSONObject(i)));
        }
        return detail;
    }
}
