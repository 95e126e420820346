/*
 * Reads order counts through SalesStats.read, which fills and returns the very instance passed in,
 * so the cast back always holds.
 */
package com.telnotix.hamster.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Order counts over a date range (same shape as SalesStats).
 */
public class OrderStats extends SalesStats {

    public static OrderStats fromJson(JSONObject json) throws JSONException {
        return (OrderStats) read(new OrderStats(), json);
    }
}
