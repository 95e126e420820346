/*
 * A click asks PromotionListActivity to select tab 1, the middle index between the other two tab
 * listeners.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class PromotionTabGoingListener implements View.OnClickListener {
    final PromotionListActivity activity;

    PromotionTabGoingListener(PromotionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectTab(1);
    }
}
