package com.telnotix.hamster.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Toggles one brand's checked state and keeps selectedCount in step with it.
 */
class BrandItemClickListener implements AdapterView.OnItemClickListener {
    final BrandChooseActivity activity;

    BrandItemClickListener(BrandChooseActivity brandChooseActivity) {
        activity = brandChooseActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Positions after the first shift down by one. For example, position 3 toggles brand 2,
        // while position 0 is used as is.
        if (position > 0) {
            position -= 1;
        }

        if (activity.brandAdapter.brands.get(position).isChecked()) {
            activity.brandAdapter.brands.get(position).setChecked(false);
            // The count is changed only together with the flag, so it equals the number of checked
            // brands.
            activity.selectedCount -= 1;
        } else {
            activity.brandAdapter.brands.get(position).setChecked(true);
            activity.selectedCount += 1;
        }

        activity.updateSummary();
        activity.brandAdapter.notifyDataSetChanged();
    }

}
