/*
 * A click asks PromotionListActivity to select tab 0, the first of the three indices that the tab
 * listeners pass.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class PromotionTabComingListener implements View.OnClickListener {
    final PromotionListActivity activity;

    PromotionTabComingListener(PromotionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectTab(0);
    }
}
