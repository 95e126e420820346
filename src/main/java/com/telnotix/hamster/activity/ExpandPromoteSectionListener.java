/*
 * Click handler for PriceEditActivity that flips section two between expanded and collapsed by
 * reading and writing the activity's package-visible views sectionTwoContent, sectionTwoSummary
 * and sectionTwoArrow.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * Toggles section two between its full content and its summary line. The arrow points up while the
 * section is expanded.
 */
class ExpandPromoteSectionListener implements View.OnClickListener {

    /**
     * The section views are read from this activity on every click, so they must be set before the
     * first click arrives.
     */
    final PriceEditActivity activity;

    ExpandPromoteSectionListener(PriceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only GONE counts as collapsed, and content and summary are always shown one at a time.
        if (activity.sectionTwoContent.getVisibility() == View.GONE) {
            activity.sectionTwoContent.setVisibility(View.VISIBLE);
            activity.sectionTwoSummary.setVisibility(View.GONE);
            activity.sectionTwoArrow.setImageResource(R.drawable.edit_item_up);
        } else {
            activity.sectionTwoContent.setVisibility(View.GONE);
            activity.sectionTwoSummary.setVisibility(View.VISIBLE);
            activity.sectionTwoArrow.setImageResource(R.drawable.edit_item_down);
        }
    }
}
