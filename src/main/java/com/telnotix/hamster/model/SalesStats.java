package com.telnotix.hamster.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Sales over a date range: the total and one point per day or period ("stats"). OrderStats and
 * VisitorStats have the same shape for order counts and visits.
 */
public class SalesStats {

    private String total = "";
    private ArrayList<SalesStatistic> stats = new ArrayList<SalesStatistic>();

    public String getTotal() {
        return total;
    }

    public ArrayList<SalesStatistic> getStats() {
        return stats;
    }

    public static SalesStats fromJson(JSONObject json) throws JSONException {
        return read(new SalesStats(), json);
    }

    /** Fills stats from json; a missing object leaves it empty. */
    static SalesStats read(SalesStats stats, JSONObject json) throws JSONException {
        if (json != null) {
            stats.total = json.optString("total");
            JSONArray array = json.optJSONArray("stats");
            for (int i = 0; array != null && i < array.length(); i++) {
                stats.stats.add(SalesStatistic.fromJson(array.getJSONObject(i)));
            }
        }
        return stats;
    }
}
