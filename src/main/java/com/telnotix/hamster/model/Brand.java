/*
 * Maps a brand between its two server JSON keys and a local object, and adds a sort key and a
 * check flag that fromJson and toJson never touch.
 */
package com.telnotix.hamster.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A goods brand. sortKey (the pinyin of the name) and checked are set on the device.
 */
public class Brand implements Serializable {

    private int brandId;
    private String name;
    private String sortKey;
    private boolean checked;

    public int getBrandId() {
        return brandId;
    }

    public String getName() {
        return name;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public static Brand fromJson(JSONObject json) throws JSONException {
        Brand brand = new Brand();
        brand.brandId = json.optInt("brand_id");
        brand.name = json.optString("brand_name");
        return brand;
    }

    /**
     * Writes back only the two server keys, so the sort key and checked state stay local. A round
     * trip through fromJson keeps the id and name but resets both local fields.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("brand_id", brandId);
        object.put("brand_name", name);
        return object;
    }
}
