package com.telnotix.component.request;

import android.content.DialogInterface;

class PromotionDetailCancelListener implements DialogInterface.OnCancelListener {

    final PromotionApi api;

    PromotionDetailCancelListener(PromotionApi api) {
        this.api = api;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        api.closeDialog();
        api.requestSender.cancelRequest("admin/promotion/detail");
    }
}
