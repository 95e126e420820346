/*
 * Models the full detail of one order. fromBean builds it from the data JSON object held in an
 * OrderDetailData bean, and toJson writes it back under the same keys. Goods lines reuse the list
 * helpers of ORDERS.OrderGoods. Each sub-order is a complete ORDERS parsed by ORDERS.fromJson, and
 * each action log entry goes through ACTION.fromJson and ACTION.toJson. All lists keep server
 * order and default to empty.
 */
package com.telnotix.hamster.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The detail of one order: consignee, amounts, goods lines, the sub-orders of a split order and
 * the action log. toJson writes the keys fromBean reads.
 */
public class ORDER_DETAIL implements Serializable {

    private String order_id;
    private String order_sn;
    private String order_status_code;
    private String label_order_status;
    private String add_time;
    private String consignee;
    private String mobile;
    /** The whole address (regions and street), sent as "full_address". */
    private String address;
    private String goods_amount;
    private String shipping_fee;
    private String formatted_total_fee;
    /** Sent as "goods_items". */
    private ArrayList<ORDERS.OrderGoods> goods_list = new ArrayList<ORDERS.OrderGoods>();
    /**
     * Both lists are appended to only in fromBean. The getters return them live, so changes made
     * through getSuborders or getActions reach toJson.
     */
    private ArrayList<ORDERS> suborders = new ArrayList<ORDERS>();
    private ArrayList<ACTION> action_logs = new ArrayList<ACTION>();

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_status_code() {
        return order_status_code;
    }

    public String getLabel_order_status() {
        return label_order_status;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public String getFormatted_total_fee() {
        return formatted_total_fee;
    }

    public ArrayList<ORDERS.OrderGoods> getGoods_list() {
        return goods_list;
    }

    public ArrayList<ORDERS> getSuborders() {
        return suborders;
    }

    /**
     * The getter name differs from both the field name and the JSON key "action_logs".
     */
    public ArrayList<ACTION> getActions() {
        return action_logs;
    }

    /**
     * Reads bean.data directly, so the bean must hold a non-null data object. Every key is
     * optional, and a missing string key reads as an empty string.
     */
    public static ORDER_DETAIL fromBean(OrderDetailData bean) throws JSONException {
        JSONObject json = bean.data;
        ORDER_DETAIL detail = new ORDER_DETAIL();
        detail.order_id = json.optString("order_id");
        detail.order_sn = json.optString("order_sn");
        detail.order_status_code = json.optString("order_status_code");
        detail.label_order_status = json.optString("label_order_status");
        detail.add_time = json.optString("add_time");
        detail.consignee = json.optString("consignee");
        detail.mobile = json.optString("mobile");
        detail.address = json.optString("full_address");
        detail.goods_amount = json.optString("goods_amount");
        detail.shipping_fee = json.optString("shipping_fee");
        detail.formatted_total_fee = json.optString("formatted_total_fee");
        // listFromJson gives an empty list when "goods_items" is absent, so goods_list is never
        // left null after parsing.
        detail.goods_list = ORDERS.OrderGoods.listFromJson(json.optJSONArray("goods_items"));
        JSONArray suborders = json.optJSONArray("suborders");
        // Sub-orders and action logs are parsed in server order. A missing array leaves its list
        // empty, and a non-object element throws JSONException and aborts the whole detail.
        for (int i = 0; suborders != null && i < suborders.length(); i++) {
            detail.suborders.add(ORDERS.fromJson(suborders.getJSONObject(i)));
        }
        JSONArray actions = json.optJSONArray("action_logs");
        for (int i = 0; actions != null && i < actions.length(); i++) {
            detail.action_logs.add(ACTION.fromJson(actions.getJSONObject(i)));
        }
        return detail;
    }

    /**
     * Mirrors fromBean key for key and returns the bare data object, not a bean. It writes the
     * address under "full_address" and every list as an array, even when the list is empty.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("order_id", order_id);
        object.put("order_sn", order_sn);
        object.put("order_status_code", order_status_code);
        object.put("label_order_status", label_order_status);
        object.put("add_time", add_time);
        object.put("consignee", consignee);
        object.put("mobile", mobile);
        object.put("full_address", address);
        object.put("goods_amount", goods_amount);
        object.put("shipping_fee", shipping_fee);
        object.put("formatted_total_fee", formatted_total_fee);
        object.put("goods_items", ORDERS.OrderGoods.listToJson(goods_list));
        // Each sub-order is written with ORDERS.toJson, which includes that sub-order's own
        // goods_items array, so the nested goods lines are kept.
        JSONArray suborderArray = new JSONArray();
        for (int i = 0; i < suborders.size(); i++) {
            suborderArray.put(suborders.get(i).toJson());
        }
        object.put("suborders", suborderArray);
        JSONArray actionArray = new JSONArray();
        for (int i = 0; i < action_logs.size(); i++) {
            actionArray.put(action_logs.get(i).toJson());
        }
        object.put("action_logs", actionArray);
        return object;
    }
}
