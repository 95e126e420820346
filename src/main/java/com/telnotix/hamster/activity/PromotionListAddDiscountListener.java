/*
 * A click starts AddDiscountActivity for a result. Android returns its outcome to
 * PromotionListActivity.onActivityResult together with request code 101.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

/**
 * The promotion list's add-discount button; it opens the discount screen under request 101.
 */
class PromotionListAddDiscountListener implements View.OnClickListener {

    final PromotionListActivity activity;

    PromotionListAddDiscountListener(PromotionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, AddDiscountActivity.class), 101);
    }
}
