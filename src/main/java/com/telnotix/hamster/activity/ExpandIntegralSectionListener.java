/*
 * Works directly on the section-three content, summary and arrow views held by PriceEditActivity,
 * so those fields must be bound before the first click.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * Toggles section three between its full content and its summary line. The arrow points up while
 * the section is expanded.
 */
class ExpandIntegralSectionListener implements View.OnClickListener {

    final PriceEditActivity activity;

    ExpandIntegralSectionListener(PriceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only GONE counts as collapsed, and content and summary are always shown one at a time.
        if (activity.sectionThreeContent.getVisibility() == View.GONE) {
            activity.sectionThreeContent.setVisibility(View.VISIBLE);
            activity.sectionThreeSummary.setVisibility(View.GONE);
            activity.sectionThreeArrow.setImageResource(R.drawable.edit_item_up);
        } else {
            // Collapsing hides the content and shows the one-line summary in its place.
            activity.sectionThreeContent.setVisibility(View.GONE);
            activity.sectionThreeSummary.setVisibility(View.VISIBLE);
            activity.sectionThreeArrow.setImageResource(R.drawable.edit_item_down);
        }
    }
}
