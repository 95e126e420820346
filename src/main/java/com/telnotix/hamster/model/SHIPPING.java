/*
 * Reads a carrier's id and name from JSON; absent keys read as empty strings.
 */
package com.telnotix.hamster.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A shipping method (carrier) an order can be sent with.
 */
public class SHIPPING {

    private String shipping_id;
    private String shipping_name;

    public String getShipping_id() {
        return shipping_id;
    }

    public String getShipping_name() {
        return shipping_name;
    }

    /**
     * optString turns a numeric id into its text, so ids are held and compared as strings; a null
     * object throws NullPointerException.
     */
    public static SHIPPING fromJson(JSONObject json) throws JSONException {
        SHIPPING shipping = new SHIPPING();
        shipping.shipping_id = json.optString("shipping_id");
        shipping.shipping_name = json.optString("shipping_name");
        return shipping;
    }
}
