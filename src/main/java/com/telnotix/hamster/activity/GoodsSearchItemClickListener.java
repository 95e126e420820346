/*
 * Handles taps on a goods row in the search results. The left part of the row opens
 * GoodsPreviewActivity for that goods, and the more icon opens the actions popup for it. Taps on
 * any other view id are ignored.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.hamster.adapter.CategoryMoveGoodsListAdapter;
import com.telnotix.hamster.goods.GoodsPreviewActivity;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class GoodsSearchItemClickListener implements CategoryMoveGoodsListAdapter.GoodsCheckListener {
    final GoodsSearchActivity activity;

    GoodsSearchItemClickListener(GoodsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        switch (v.getId()) {
            case R.id.goods_item_left:
                Intent intent = new Intent(activity, GoodsPreviewActivity.class);
                // goodsType 3 reads trashedGoods, any other type reads goodsList; position must
                // index the list for the current type.
                if (activity.goodsType == 3) {
                    intent.putExtra("goods_id", activity.trashRequest.trashedGoods.get(position).getId());
                } else {
                    intent.putExtra("goods_id", activity.goodsListRequest.goodsList.get(position).getId());
                }
                // The preview receives the same goodsType that chose which list the id was read
                // from.
                intent.putExtra("GOODS_TYPE", activity.goodsType);
                activity.startActivity(intent);
                break;
            case R.id.iv_goodslist_more:
                // position is passed on unchanged, so it must still index the current list when a
                // popup action runs.
                activity.showPopupMenu(v, activity.goodsType, position);
                break;
            default:
                break;
        }
    }
}
