/*
 * Reads one state counter from JSON; a missing type reads as an empty string and a missing count
 * as 0.
 */
package com.telnotix.hamster.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One home-screen counter: how many orders are in one state (type is an OrderType type string).
 */
public class OrderStat {

    private String type;
    private int count;

    public String getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    /**
     * Only opt getters are used, so no JSONException is thrown despite the declaration.
     */
    public static OrderStat fromJson(JSONObject json) throws JSONException {
        OrderStat stat = new OrderStat();
        stat.type = json.optString("type");
        stat.count = json.optInt("count");
        return stat;
    }
}
