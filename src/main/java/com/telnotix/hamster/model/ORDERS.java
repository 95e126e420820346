/*
 * Models an order summary with its goods lines. fromJson reads it from a list or sub-order JSON
 * object, and toJson writes it back under the same keys. The nested OrderGoods class handles each
 * goods line. Its package-level list helpers are shared with ORDER_DETAIL, so both classes read
 * and write "goods_items" the same way. Status is kept both as a code string and as a label
 * string.
 */
package com.telnotix.hamster.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An order as listed (admin/orders/list), also a sub-order of an order detail.
 */
public class ORDERS implements Serializable {

    /**
     * One goods line of an order.
     */
    public static class OrderGoods implements Serializable {

        /**
         * goods_id and the formatted price are strings, while the quantity is an int read with
         * optInt, so a missing quantity reads as 0.
         */
        private String goods_id;
        private String goods_name;
        private int goods_number;
        private String formatted_goods_price;
        private PHOTO img;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getGoods_number() {
            return goods_number;
        }

        public PHOTO getImg() {
            return img;
        }

        /**
         * Declares no JSONException because every read uses opt* getters. Missing keys give empty
         * strings, 0, or whatever PHOTO.fromJson returns for an absent image.
         */
        public static OrderGoods fromJson(JSONObject json) {
            OrderGoods goods = new OrderGoods();
            goods.goods_id = json.optString("goods_id");
            goods.goods_name = json.optString("goods_name");
            goods.goods_number = json.optInt("goods_number");
            goods.formatted_goods_price = json.optString("formatted_goods_price");
            goods.img = PHOTO.fromJson(json.optJSONObject("img"));
            return goods;
        }

        /**
         * Writes the same five keys fromJson reads, with the image serialised through its own
         * toJson.
         */
        public JSONObject toJson() throws JSONException {
            JSONObject object = new JSONObject();
            object.put("goods_id", goods_id);
            object.put("goods_name", goods_name);
            object.put("goods_number", goods_number);
            object.put("formatted_goods_price", formatted_goods_price);
            object.put("img", img.toJson());
            return object;
        }

        /** Reads a "goods_items" array; a missing one gives an empty list. */
        static ArrayList<OrderGoods> listFromJson(JSONArray array) throws JSONException {
            ArrayList<OrderGoods> list = new ArrayList<OrderGoods>();
            // The null check inside the loop condition turns a missing array into an empty list.
            // Elements are parsed in order, and a non-object element throws JSONException from
            // getJSONObject.
            for (int i = 0; array != null && i < array.length(); i++) {
                list.add(fromJson(array.getJSONObject(i)));
            }
            return list;
        }

        /**
         * Inverse of listFromJson: returns an array in list order, empty for an empty list.
         */
        static JSONArray listToJson(ArrayList<OrderGoods> list) throws JSONException {
            JSONArray array = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                array.put(list.get(i).toJson());
            }
            return array;
        }
    }

    private String id;
    private String order_sn;
    /** One of the OrderType type strings (await_pay, payed, await_ship, shipped, finished, closed). */
    private String order_status_code;
    private String label_order_status;
    /** 1 when the order has been dispatched to stores to grab. */
    private int is_grab;
    private String add_time;
    private String consignee;
    private String formatted_total_fee;
    /** Sent as "goods_items". */
    private ArrayList<OrderGoods> goods_list = new ArrayList<OrderGoods>();

    public String getId() {
        return id;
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

    public int getIs_grab() {
        return is_grab;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getFormatted_total_fee() {
        return formatted_total_fee;
    }

    public ArrayList<OrderGoods> getGoods_list() {
        return goods_list;
    }

    public static ORDERS fromJson(JSONObject json) throws JSONException {
        ORDERS order = new ORDERS();
        order.id = json.optString("id");
        order.order_sn = json.optString("order_sn");
        order.order_status_code = json.optString("order_status_code");
        order.label_order_status = json.optString("label_order_status");
        order.is_grab = json.optInt("is_grab");
        order.add_time = json.optString("add_time");
        order.consignee = json.optString("consignee");
        order.formatted_total_fee = json.optString("formatted_total_fee");
        // listFromJson always returns a fresh list, even when the array is absent, and it replaces
        // the initial empty list.
        order.goods_list = OrderGoods.listFromJson(json.optJSONArray("goods_items"));
        return order;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("id", id);
        object.put("order_sn", order_sn);
        object.put("order_status_code", order_status_code);
        object.put("label_order_status", label_order_status);
        object.put("is_grab", is_grab);
        object.put("add_time", add_time);
        object.put("consignee", consignee);
        object.put("formatted_total_fee", formatted_total_fee);
        // Written as an array even when there are no goods lines, so running fromJson on this
        // output rebuilds the same goods lines.
        object.put("goods_items", OrderGoods.listToJson(goods_list));
        return object;
    }
}
