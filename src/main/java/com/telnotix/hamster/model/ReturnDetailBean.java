/*
 * Wraps the raw return-detail data object so that RETURN_DETAIL.fromBean never sees null.
 */
package com.telnotix.hamster.model;

import org.json.JSONObject;

/**
 * The "data" object of an admin/order/return/detail reply as received; RETURN_DETAIL.fromBean
 * reads it.
 */
public class ReturnDetailBean {

    /**
     * Package-private, so only model classes in this package read it.
     */
    final JSONObject data;

    private ReturnDetailBean(JSONObject data) {
        this.data = data;
    }

    /** A missing data object reads as an empty one. */
    public static ReturnDetailBean fromJson(JSONObject json) {
        return new ReturnDetailBean(json != null ? json : new JSONObject());
    }
}
