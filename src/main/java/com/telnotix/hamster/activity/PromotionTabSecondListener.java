package com.telnotix.hamster.activity;

import android.view.View;

class PromotionTabSecondListener implements View.OnClickListener {
    final PromotionListActivity activity;

    PromotionTabSecondListener(PromotionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectTab(2);
    }
}
