package com.telnotix.hamster.activity;

import android.view.View;

class GoodDetailAddToCartListener implements View.OnClickListener {
    final GoodDetailActivity activity;

    GoodDetailAddToCartListener(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Uses detailRequest, whereas GoodDetailCartSubmitListener adds through cartRequest.
        activity.detailRequest.loadGoodsDetailBySession(activity.userSession, activity.goodsId, activity.shopApi);
    }
}
