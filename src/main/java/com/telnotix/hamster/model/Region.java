/*
 * Reads one region node from JSON; a node points to the one containing it through parent_id.
 */
package com.telnotix.hamster.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A country, province, city or district; parent_id names the region it lies in (0 at the top).
 */
public class Region implements Serializable {

    private int id;
    private String name;
    private int parent_id;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getParent_id() {
        return parent_id;
    }

    /**
     * An absent id or parent_id reads as 0 through optInt, so a region without parent_id looks
     * top-level.
     */
    public static Region fromJson(JSONObject json) throws JSONException {
        Region region = new Region();
        region.id = json.optInt("id");
        region.name = json.optString("name");
        region.parent_id = json.optInt("parent_id");
        return region;
    }
}
