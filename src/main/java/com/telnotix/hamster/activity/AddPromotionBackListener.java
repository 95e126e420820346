/*
 * Passes the back click to the AddPromotionActivity's confirmExit instead of finishing directly.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class AddPromotionBackListener implements View.OnClickListener {
    final AddPromotionActivity activity;

    AddPromotionBackListener(AddPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.confirmExit();
    }
}
