/*
 * Retry handler for GoodDetailActivity's error dialog. It repeats the detail load with the
 * activity's session, goods id and shop API.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class GoodDetailRetryListener implements View.OnClickListener {
    final GoodDetailActivity activity;

    GoodDetailRetryListener(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed as soon as the reload is sent; its reply is not awaited here.
        activity.detailRequest.loadGoodsDetailBySession(activity.userSession, activity.goodsId, activity.shopApi);
        // If the new load fails too, notifyListeners builds a fresh dialog into this same field.
        activity.dialog.dismiss();
    }
}
