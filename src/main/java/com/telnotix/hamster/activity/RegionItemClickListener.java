/*
 * Handles a tap in AddressChooseActivity's region list. The row's Region is stored as the id and
 * name for the level being chosen and shown in that level's label. The list is then locked and the
 * region's children are requested, passing the current level.
 */
package com.telnotix.hamster.activity;

import android.view.View;
import android.widget.AdapterView;

import com.telnotix.hamster.model.Region;

/**
 * Takes the tapped region as the pick of the current level (1 country, 2 province, 3 city,
 * 4 county), shows it, and asks for its children.
 */
class RegionItemClickListener implements AdapterView.OnItemClickListener {
  final AddressChooseActivity activity;

  RegionItemClickListener(AddressChooseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // position is used directly as an index into regionManager.regions, so the list's rows must
    // line up with that list.
    Region region = activity.regionManager.regions.get(position);
    String rid = String.valueOf(region.getId());
    // level picks which pair of fields to fill. For example, at level 2 a region with id 16 sets
    // provinceId to "16".
    if (activity.level == 1) {
      activity.countryId = rid;
      activity.countryName = region.getName();
      activity.chosenCountryView.setText(region.getName());
    } else if (activity.level == 2) {
      activity.provinceId = rid;
      activity.provinceName = region.getName();
      activity.chosenProvinceView.setText(region.getName());
    } else if (activity.level == 3) {
      activity.cityId = rid;
      activity.cityName = region.getName();
      activity.chosenCityView.setText(region.getName());
    } else {
      activity.countyId = rid;
      activity.countyName = region.getName();
      activity.chosenCountyView.setText(region.getName());
    }
    activity.loadingDialog.show();
    // Disabling the list keeps a second tap from starting another pick while the request for rid
    // is running.
    activity.listView.setEnabled(false);
    activity.regionManager.requestRegions(rid, activity.level);
  }
}
