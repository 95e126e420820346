package com.telnotix.hamster.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Toggles one brand's checked state and keeps the chosen brands in step with it.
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
            activity.chosenBrands.remove(activity.brandAdapter.brands.get(position).getBrandId());
        } else {
            activity.brandAdapter.brands.get(position).setChecked(true);
            activity.chosenBrands.put(activity.brandAdapter.brands.get(position).getBrandId(), activity.brandAdapter.brands.get(position));
        }
        // The summary counts the chosen brands, which outlive the reloads of a search.

        activity.updateSummary();
        activity.brandAdapter.notifyDataSetChanged();
    }

}
