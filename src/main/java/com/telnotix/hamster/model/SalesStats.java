/*
 * Reads a range's totals and daily points from JSON. fromJson here and in the subclasses all go
 * through read, which fills the instance it is given and returns that same instance.
 */
package com.telnotix.hamster.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Figures over a date range: the totals and one point per day ("stats") whose value is the figure
 * asked for. OrderStats and VisitorStats have the same shape.
 */
public class SalesStats {

    /**
     * Totals are kept as strings as received and start empty, so a null object leaves them empty
     * rather than null.
     */
    public String amount = "";
    public String orders = "";
    public String paidOrders = "";
    public String visitors = "";
    public ArrayList<SalesStatistic> stats = new ArrayList<SalesStatistic>();

    public static SalesStats fromJson(JSONObject json) throws JSONException {
        return read(new SalesStats(), json);
    }

    /** Fills stats from json; a missing object leaves it empty. */
    static SalesStats read(SalesStats stats, JSONObject json) throws JSONException {
        // With a non-null object, each total is replaced by optString, which gives an empty string
        // for an absent key.
        if (json != null) {
            stats.amount = json.optString("amount");
            stats.orders = json.optString("orders");
            stats.paidOrders = json.optString("paid_orders");
            stats.visitors = json.optString("visitors");
            JSONArray array = json.optJSONArray("stats");
            // Each entry of stats must be an object, or getJSONObject throws JSONException; an
            // absent array leaves the list empty.
            for (int i = 0; array != null && i < array.length(); i++) {
                stats.stats.add(SalesStatistic.fromJson(array.getJSONObject(i)));
            }
        }
        return stats;
    }
}
