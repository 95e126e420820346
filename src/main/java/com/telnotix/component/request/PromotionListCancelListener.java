package com.telnotix.component.request;

import android.content.DialogInterface;

class PromotionListCancelListener implements DialogInterface.OnCancelListener {

    final PromotionApi api;

    PromotionListCancelListener(PromotionApi api) {
        this.api = api;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        api.closeDialog();
        api.requestSender.cancelRequest("admin/promotion/list");
    }
}
