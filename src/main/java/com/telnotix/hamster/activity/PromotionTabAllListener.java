package com.telnotix.hamster.activity;

import android.view.View;

class PromotionTabAllListener implements View.OnClickListener {
    final PromotionListActivity activity;

    PromotionTabAllListener(PromotionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectTab(0);
    }
}
