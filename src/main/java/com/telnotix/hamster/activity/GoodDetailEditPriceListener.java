/*
 * Click handler for GoodDetailActivity's price-edit button. It reuses that activity's
 * detailRequest, session, goods id and shop API.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class GoodDetailEditPriceListener implements View.OnClickListener {
    final GoodDetailActivity activity;

    GoodDetailEditPriceListener(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Loads the goods again; once loaded, the reply opens PriceEditActivity with them.
        activity.detailRequest.loadGoodsDetailBySession(activity.userSession, activity.goodsId, activity.shopApi);
    }
}
