package com.telnotix.hamster.activity;

import android.view.View;

class AddPromotionSubmitListener implements View.OnClickListener {
    final AddPromotionActivity activity;

    AddPromotionSubmitListener(AddPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.confirmExit();
    }
}
