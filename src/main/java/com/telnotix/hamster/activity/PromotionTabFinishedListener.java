/*
 * A click asks PromotionListActivity to select tab 2, the last of the three indices that the tab
 * listeners pass.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class PromotionTabFinishedListener implements View.OnClickListener {
    final PromotionListActivity activity;

    PromotionTabFinishedListener(PromotionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectTab(2);
    }
}
