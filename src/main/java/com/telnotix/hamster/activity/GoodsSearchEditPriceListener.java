/*
 * Edit-price action in GoodsSearchActivity's ActionPopup for one result row. It requests that
 * item's detail and closes the popup.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.component.view.ActionPopup;

class GoodsSearchEditPriceListener implements View.OnClickListener {
    final GoodsSearchActivity activity;
    /**
     * This is the row index into goodsListRequest.goodsList, fixed when the popup is built.
     */
    final int position;
    final ActionPopup dialog;

    GoodsSearchEditPriceListener(GoodsSearchActivity activity, int position, ActionPopup dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The id always comes from goodsList, whatever the goods type; the request goes through
        // detailRequest.
        activity.detailRequest.loadGoodsDetailBySession(activity.userSession, activity.goodsListRequest.goodsList.get(position).getId(), activity.shopApi);
        dialog.dismiss();
    }
}
