/*
 * Finishes the promotion list screen on click, without setting a result or touching other state.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class PromotionListCloseListener implements View.OnClickListener {

    final PromotionListActivity activity;

    PromotionListCloseListener(PromotionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
