/*
 * Popup menu item that opens GoodsPreviewActivity for one goods row. The caller's type, not the
 * activity's current goodsType, decides where the id comes from: recycleModel.trashedGoods for
 * type 3, goodsListModel.goodsList otherwise. The same type is also sent as GOODS_TYPE.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.component.view.ActionPopup;
import com.telnotix.hamster.goods.GoodsPreviewActivity;

class MyGoodsPreviewMenuListener implements View.OnClickListener {
    final MyGoodsActivity activity;
    final int type;
    final int position;
    final ActionPopup dialog;

    MyGoodsPreviewMenuListener(MyGoodsActivity activity, int type, int position, ActionPopup dialog) {
        this.activity = activity;
        this.type = type;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        //预览商品
        Intent intent = new Intent(activity, GoodsPreviewActivity.class);
        if (type == 3) {
            intent.putExtra("goods_id", activity.recycleModel.trashedGoods.get(position).getId());
        } else {
            intent.putExtra("goods_id", activity.goodsListModel.goodsList.get(position).getId());
        }
        intent.putExtra("GOODS_TYPE", type);
        // Uses request code 102, the same as the row click and the search launch; the popup is
        // closed afterwards.
        activity.startActivityForResult(intent, 102);
        dialog.dismiss();
    }
}
