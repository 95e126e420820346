/*
 * Popup action that opens GoodsPreviewActivity for one goods in the search results and then
 * dismisses the popup. Unlike the row tap, it uses the goodsType captured when the popup was built
 * rather than the activity's current value.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.component.view.ActionPopup;
import com.telnotix.hamster.goods.GoodsPreviewActivity;

class GoodsSearchPreviewListener implements View.OnClickListener {
    final GoodsSearchActivity activity;
    final int goodsType;
    final int position;
    final ActionPopup dialog;

    GoodsSearchPreviewListener(GoodsSearchActivity activity, int goodsType, int position, ActionPopup dialog) {
        this.activity = activity;
        this.goodsType = goodsType;
        // position is read only on click, so the chosen list must not have shrunk since the popup
        // opened.
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GoodsPreviewActivity.class);
        // Same list choice as GoodsSearchItemClickListener: type 3 uses trashedGoods, others
        // goodsList.
        if (goodsType == 3) {
            intent.putExtra("goods_id", activity.trashRequest.trashedGoods.get(position).getId());
        } else {
            intent.putExtra("goods_id", activity.goodsListRequest.goodsList.get(position).getId());
        }
        intent.putExtra("GOODS_TYPE", goodsType);
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
