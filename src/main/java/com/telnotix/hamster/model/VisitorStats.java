/*
 * Reads visit counts through SalesStats.read, which returns the same instance it is given, so the
 * cast back always holds.
 */
package com.telnotix.hamster.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Visits over a date range (same shape as SalesStats).
 */
public class VisitorStats extends SalesStats {

    public static VisitorStats fromJson(JSONObject json) throws JSONException {
        return (VisitorStats) read(new VisitorStats(), json);
    }
}
