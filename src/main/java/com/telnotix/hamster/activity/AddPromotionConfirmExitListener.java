/*
 * Confirm button of the exit confirmation: dismisses confirmDialog first so it isn't left attached
 * to a finishing activity, then finishes.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class AddPromotionConfirmExitListener implements View.OnClickListener {
    final AddPromotionActivity activity;

    AddPromotionConfirmExitListener(AddPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmDialog.dismiss();
        activity.finish();
    }
}
