package com.telnotix.component.request;

import android.content.DialogInterface;

class PromotionUpdateCancelListener implements DialogInterface.OnCancelListener {

    final PromotionApi api;

    PromotionUpdateCancelListener(PromotionApi api) {
        this.api = api;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        api.closeDialog();
        api.requestSender.cancelRequest("admin/promotion/update");
    }
}
