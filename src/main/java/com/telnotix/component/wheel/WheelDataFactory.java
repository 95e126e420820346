/*
 * Reads the cached region JSON array, turns each element into a Region, and groups the regions by
 * parent id for AddressWheel, which also calls index on lists it is given directly.
 */
package com.telnotix.component.wheel;

import android.content.Context;

import com.telnotix.hamster.model.Region;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Regions for the address wheel: those cached as JSON in the "area" pref of "userInfo", by parent id.
 */
public class WheelDataFactory {
    private final Context context;

    public WheelDataFactory(Context context) {
        this.context = context;
    }

    public Map<Integer, List<Region>> getData() {
        List<Region> regions = new ArrayList<Region>();
        try {
            JSONArray array = new JSONArray(context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("area", "[]"));
            // A malformed element stops the loop; the regions parsed before it are kept and still
            // indexed.
            for (int i = 0; i < array.length(); i++) regions.add(Region.fromJson(array.getJSONObject(i)));
        } catch (JSONException e) {
            // nothing cached yet
        }
        return index(regions);
    }

    static Map<Integer, List<Region>> index(List<Region> regions) {
        // LinkedHashMap keeps parents in first-seen order and each list in input order; e.g.
        // regions a, b, c with parents 0, 1, 1 give {0:[a], 1:[b,c]}.
        Map<Integer, List<Region>> byParent = new LinkedHashMap<Integer, List<Region>>();
        for (Region r : regions) {
            if (!byParent.containsKey(r.getParent_id())) byParent.put(r.getParent_id(), new ArrayList<Region>());
            byParent.get(r.getParent_id()).add(r);
        }
        return byParent;
    }
}
