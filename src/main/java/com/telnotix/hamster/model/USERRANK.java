/*
 * Holds one member rank's price for a goods item and writes it back to JSON under the same three
 * keys, so an edited price can be sent on.
 */
package com.telnotix.hamster.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * The price of a goods item for one member rank.
 */
public class USERRANK implements Serializable {

    private int rank_id;
    private String rank_name;
    private String price;

    public int getRank_id() {
        return rank_id;
    }

    public String getRank_name() {
        return rank_name;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Lets the price be edited in place before toJson writes it.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public static USERRANK fromJson(JSONObject json) {
        USERRANK rank = new USERRANK();
        // An absent rank_id reads as 0 and absent strings as empty; a null object throws
        // NullPointerException.
        rank.rank_id = json.optInt("rank_id");
        rank.rank_name = json.optString("rank_name");
        rank.price = json.optString("price");
        return rank;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("rank_id", rank_id);
        object.put("rank_name", rank_name);
        object.put("price", price);
        return object;
    }
}
