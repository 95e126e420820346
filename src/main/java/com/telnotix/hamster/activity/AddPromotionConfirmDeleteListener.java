/*
 * Confirm button of the delete confirmation: calls deletePromotion with the activity's goodsId and
 * sessionId, then dismisses confirmDialog; the reply is not handled here.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class AddPromotionConfirmDeleteListener implements View.OnClickListener {
    final AddPromotionActivity activity;

    AddPromotionConfirmDeleteListener(AddPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.promotionApi.deletePromotion(activity.goodsId, activity.sessionId);
        activity.confirmDialog.dismiss();
    }
}
