/*
 * Reads the shipping details of an order from JSON into a shipping choice, a waybill number and a
 * list of goods lines. A null object gives an empty detail whose strings are null but whose goods
 * list is empty rather than null. Every value is read with an opt getter, so absent keys give
 * empty strings or 0.
 */
package com.telnotix.hamster.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * What is needed to ship an order: its shipping method, waybill number and goods lines with the
 * quantities ordered and already sent.
 */
public class SEND_DETAIL {

    /**
     * One goods line; rec_id is the key of its quantity in the delivery's "send_number".
     */
    public static class SendGoods {

        private String rec_id;
        private String goods_name;
        private int goods_number;
        private int send_number;

        public String getRec_id() {
            return rec_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getGoods_number() {
            return goods_number;
        }

        public int getSend_number() {
            return send_number;
        }
    }

    private String shipping_id;
    private String shipping_name;
    private String invoice_no;
    /** Sent as "goods_items". */
    private ArrayList<SendGoods> goods_list = new ArrayList<SendGoods>();

    public String getShipping_id() {
        return shipping_id;
    }

    public String getShipping_name() {
        return shipping_name;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    /**
     * Returns the live list, so edits by a caller change this detail.
     */
    public ArrayList<SendGoods> getGoods_list() {
        return goods_list;
    }

    public static SEND_DETAIL fromJson(JSONObject json) throws JSONException {
        SEND_DETAIL detail = new SEND_DETAIL();
        // Returning early keeps every string field null; only the list, created with the object,
        // is non-null.
        if (json == null) {
            return detail;
        }
        detail.shipping_id = json.optString("shipping_id");
        detail.shipping_name = json.optString("shipping_name");
        detail.invoice_no = json.optString("invoice_no");
        JSONArray array = json.optJSONArray("goods_items");
        // An absent goods_items array leaves the list empty; each entry must be an object, or
        // getJSONObject throws JSONException and the whole read fails.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            SendGoods goods = new SendGoods();
            goods.rec_id = item.optString("rec_id");
            goods.goods_name = item.optString("goods_name");
            goods.goods_number = item.optInt("goods_number");
            goods.send_number = item.optInt("send_number");
            detail.goods_list.add(goods);
        }
        return detail;
    }
}
