/*
 * Groups regions by parent id, puts the top level on the province wheel, and refills the city
 * wheel with the chosen province's children whenever the province value changes. provinces and
 * cities hold the lists the wheels currently show. A wheel's value is an index into its list,
 * which is how getProvince and getCity find their region. Before initRegions runs, both lists are
 * empty and the getters return null.
 */
package com.telnotix.component.wheel;

import android.view.View;
import android.widget.NumberPicker;

import com.ecmoban.android.shopkeeper.nenggeimall.R;
import com.telnotix.hamster.model.Region;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Province and city wheels (the NumberPickers of layout view_address_wheel inside the given root).
 * Turning the province wheel lists that province's cities.
 */
public class AddressWheel {
    /**
     * Maps a parent id to its child regions. It is kept from an earlier call, or set by the
     * caller, when initRegions gets an empty list.
     */
    public Map<Integer, List<Region>> data;
    private final NumberPicker provinceView, cityView;
    private List<Region> provinces = new ArrayList<Region>(), cities = new ArrayList<Region>();

    public AddressWheel(View rootLayout) {
        provinceView = (NumberPicker) rootLayout.findViewById(R.id.wheel_province);
        cityView = (NumberPicker) rootLayout.findViewById(R.id.wheel_city);
        provinceView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Passing null selects the first city of the new province, since no name equals
                // null.
                showCities(null);
            }
        });
    }

    /** Shows the given regions (or, when there are none, data) with the named province and city chosen. */
    public void initRegions(ArrayList<Region> regions, String city, String province) {
        // An empty list keeps the current data.
        if (!regions.isEmpty()) data = WheelDataFactory.index(regions);
        provinces = topRegions();
        fill(provinceView, provinces, province);
        showCities(city);
    }

    public Region getProvince() {
        return provinces.isEmpty() ? null : provinces.get(provinceView.getValue());
    }

    public Region getCity() {
        return cities.isEmpty() ? null : cities.get(cityView.getValue());
    }

    /** Regions whose parent is not listed; a single such region (the country) gives way to its children. */
    private List<Region> topRegions() {
        // Example: region 1 has parent 0, and regions 2 and 3 have parent 1. The ids are {1,2,3};
        // key 0 is not an id, so roots is [1], and since key 1 exists, its list [2,3] is returned.
        Set<Integer> ids = new HashSet<Integer>();
        for (List<Region> list : data.values()) for (Region r : list) ids.add(r.getId());
        List<Region> roots = new ArrayList<Region>();
        for (Map.Entry<Integer, List<Region>> e : data.entrySet()) if (!ids.contains(e.getKey())) roots.addAll(e.getValue());
        if (roots.size() == 1 && data.containsKey(roots.get(0).getId())) return data.get(roots.get(0).getId());
        return roots;
    }

    private void showCities(String city) {
        Region province = getProvince();
        cities = province != null && data.containsKey(province.getId()) ? data.get(province.getId()) : new ArrayList<Region>();
        fill(cityView, cities, city);
    }

    private static void fill(NumberPicker picker, List<Region> list, String selected) {
        // There is always at least one slot, so an empty list shows a single blank entry at value
        // 0. The selection falls back to 0 when no name matches, and with duplicate names the last
        // match wins.
        String[] names = new String[Math.max(1, list.size())];
        names[0] = "";
        int value = 0;
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getName();
            if (names[i].equals(selected)) value = i;
        }
        // The old displayed values are cleared before the range changes, so the picker never holds
        // an array shorter than its range.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(value);
    }
}
