/*
 * Works directly on the section-one content, summary and arrow views held by PriceEditActivity, so
 * those fields must be bound before the first click.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * Toggles section one between its full content and its summary line. The arrow points up while the
 * section is expanded.
 */
class ExpandPriceSectionListener implements View.OnClickListener {

    final PriceEditActivity activity;

    ExpandPriceSectionListener(PriceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only GONE counts as collapsed, and content and summary are always shown one at a time.
        if (activity.sectionOneContent.getVisibility() == View.GONE) {
            activity.sectionOneContent.setVisibility(View.VISIBLE);
            activity.sectionOneSummary.setVisibility(View.GONE);
            activity.sectionOneArrow.setImageResource(R.drawable.edit_item_up);
        } else {
            // Collapsing hides the content and shows the one-line summary in its place.
            activity.sectionOneContent.setVisibility(View.GONE);
            activity.sectionOneSummary.setVisibility(View.VISIBLE);
            activity.sectionOneArrow.setImageResource(R.drawable.edit_item_down);
        }
    }
}
