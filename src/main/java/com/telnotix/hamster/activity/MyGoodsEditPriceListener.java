/*
 * Handles the popup's edit item: it asks for the full details of the goods at the popup's row and
 * closes the popup. The detail response, handled in MyGoodsActivity.notifyListeners, then opens
 * the price editor with those goods.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.component.view.ActionPopup;

/**
 * 商品列表界面，当前商品的popup编辑操作
 */
class MyGoodsEditPriceListener implements View.OnClickListener {
    final MyGoodsActivity activity;
    final int position;
    final ActionPopup dialog;

    MyGoodsEditPriceListener(MyGoodsActivity activity, int position, ActionPopup dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // position must still match the popup's item, because the id is read at click time.
        activity.detailRequest.loadGoodsDetailBySession(activity.userSession,
                activity.goodsListModel.goodsList.get(position).getId(), activity.shopApi);
        dialog.dismiss();
    }
}
