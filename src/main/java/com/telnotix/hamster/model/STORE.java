/*
 * Reads a dispatch store from JSON and keeps its chosen flag, which a caller can change with
 * setIs_checked.
 */
package com.telnotix.hamster.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A store an order can be dispatched to; is_checked is 1 for a chosen store.
 */
public class STORE {

    private String store_id;
    private String store_name;
    private int is_checked;

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public int getIs_checked() {
        return is_checked;
    }

    /**
     * Changes the flag in this object only; nothing here sends the change anywhere.
     */
    public void setIs_checked(int is_checked) {
        this.is_checked = is_checked;
    }

    public static STORE fromJson(JSONObject json) throws JSONException {
        STORE store = new STORE();
        store.store_id = json.optString("store_id");
        store.store_name = json.optString("store_name");
        // An absent is_checked reads as 0, so a store counts as not chosen unless the reply says
        // 1.
        store.is_checked = json.optInt("is_checked");
        return store;
    }
}
