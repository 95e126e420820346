/*
 * Appends a new volume tier to the price editor's list, refreshes the adapter, then resizes the
 * list view so the added row shows. At save time, PriceEditSaveListener drops any tier that still
 * lacks a price or number.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.hamster.model.VOLUME;

class AddVolumeClickListener implements View.OnClickListener {

    final PriceEditActivity activity;

    AddVolumeClickListener(PriceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VOLUME item = new VOLUME();
        activity.volumes.add(item);
        activity.volumeAdapter.notifyDataSetChanged();
        activity.updateListViewHeight(activity.volumeListView);
    }
}
