/*
 * Holds one volume tier as the two strings received and writes them back under the same keys, so
 * edited tiers can be sent on.
 */
package com.telnotix.hamster.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A volume price: from "number" pieces on, each costs "price".
 */
public class VOLUME implements Serializable {

    private String number;
    private String price;

    public String getNumber() {
        return number;
    }

    /**
     * Both setters store the text as given; no check is made that it is a number.
     */
    public void setNumber(String number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Absent keys read as empty strings; a null object throws NullPointerException.
     */
    public static VOLUME fromJson(JSONObject json) {
        VOLUME volume = new VOLUME();
        volume.number = json.optString("number");
        volume.price = json.optString("price");
        return volume;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("number", number);
        object.put("price", price);
        return object;
    }
}
