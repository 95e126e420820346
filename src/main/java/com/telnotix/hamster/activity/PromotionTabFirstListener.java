package com.telnotix.hamster.activity;

import android.view.View;

class PromotionTabFirstListener implements View.OnClickListener {
    final PromotionListActivity activity;

    PromotionTabFirstListener(PromotionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectTab(1);
    }
}
