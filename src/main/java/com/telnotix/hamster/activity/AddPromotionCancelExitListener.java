/*
 * Cancel button of the exit confirmation: dismisses confirmDialog and keeps the
 * AddPromotionActivity open with its entries.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class AddPromotionCancelExitListener implements View.OnClickListener {
    final AddPromotionActivity activity;

    AddPromotionCancelExitListener(AddPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmDialog.dismiss();
    }
}
