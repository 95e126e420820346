package com.telnotix.component.request;

import android.content.DialogInterface;

class PromotionDetailCancelListener implements DialogInterface.OnCancelListener {

    final PromotionApi api;

    PromotionDetailCancelListener(PromotionApi a) {
        api = a;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        api.closeDialog();
        api.requestSender.cancelRequest("admin/promotion/detail");
    }
}
