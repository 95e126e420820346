/*
 * Cancel button of the delete confirmation: dismisses confirmDialog and sends no delete request.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class AddPromotionCancelDeleteListener implements View.OnClickListener {
    final AddPromotionActivity activity;

    AddPromotionCancelDeleteListener(AddPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmDialog.dismiss();
    }
}
