/*
 * Wraps the raw order-detail data object in one holder, so that the code reading it is never
 * handed null.
 */
package com.telnotix.hamster.model;

import org.json.JSONObject;

/**
 * The "data" object of an admin/orders/detail reply as received; ORDER_DETAIL.fromBean reads it.
 */
public class OrderDetailData {

    /**
     * Package-private, so only model classes in this package read the raw object.
     */
    final JSONObject data;

    private OrderDetailData(JSONObject data) {
        this.data = data;
    }

    /** A missing data object reads as an empty one. */
    public static OrderDetailData fromJson(JSONObject json) {
        return new OrderDetailData(json != null ? json : new JSONObject());
    }
}
