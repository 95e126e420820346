/*
 * Click handler on AddressActivity's save button that reads the province and city from the wheel,
 * shows them, and sends their ids to the region manager as the shop's area.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.hamster.model.Region;

/**
 * Saves the province and city picked on the wheel as the shop's area.
 */
class AddressSaveListener implements View.OnClickListener {
    final AddressActivity activity;

    AddressSaveListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Region province = activity.wheel.getProvince(), city = activity.wheel.getCity();
        // Nothing to save until the regions are on the wheel.
        if (province == null || city == null) return;
        // The label reads city, then province, separated by a space, while updateArea gets the
        // numeric ids as strings, province first.
        activity.addressView.setText(city.getName() + " " + province.getName());
        activity.regionManager.updateArea(String.valueOf(province.getId()), String.valueOf(city.getId()));
    }
}
