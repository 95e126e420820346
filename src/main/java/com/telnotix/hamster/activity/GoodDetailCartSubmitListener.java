package com.telnotix.hamster.activity;

import android.view.View;

class GoodDetailCartSubmitListener implements View.OnClickListener {
    final GoodDetailActivity activity;

    GoodDetailCartSubmitListener(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed right after addToCart returns; no result is checked here.
        activity.cartRequest.loadGoodsDetailBySession(activity.userSession, activity.goodsId, activity.shopApi);
        activity.dialog.dismiss();
    }
}
