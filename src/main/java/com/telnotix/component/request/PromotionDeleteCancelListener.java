package com.telnotix.component.request;

import android.content.DialogInterface;

class PromotionDeleteCancelListener implements DialogInterface.OnCancelListener {

    final PromotionApi api;

    PromotionDeleteCancelListener(PromotionApi api) {
        this.api = api;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        api.closeDialog();
        api.requestSender.cancelRequest("admin/promotion/delete");
    }
}
