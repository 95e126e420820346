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
    Region r = activity.regionManager.regions.get(position);
    String rid = String.valueOf(r.getId());
    if (activity.level == 1) {
      activity.countryId = rid;
      activity.countryName = r.getName();
      activity.chosenAreaView.setText(r.getName());
    } else if (activity.level == 2) {
      activity.provinceId = rid;
      activity.provinceName = r.getName();
      activity.chosenArea1View.setText(r.getName());
    } else if (activity.level == 3) {
      activity.cityId = rid;
      activity.cityName = r.getName();
      activity.chosenArea2View.setText(r.getName());
    } else {
      activity.countyId = rid;
      activity.countyName = r.getName();
      activity.chosenArea3View.setText(r.getName());
    }
    activity.loadingDialog.show();
    activity.listView.setEnabled(false);
    activity.regionManager.requestRegions(rid, activity.level);
  }
}
