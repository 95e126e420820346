/*
 * Handles clicks from the goods list adapter, chosen by the clicked view's id. The left part opens
 * GoodsPreviewActivity for the item. The check area flips the item's chosen flag, tells the
 * activity and redraws the list. The more button opens the row's popup menu through showPopupMenu.
 * Every branch picks recycleModel.trashedGoods or goodsListModel.goodsList from the current
 * goodsType before it uses pos.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.hamster.adapter.CategoryMoveGoodsListAdapter;
import com.telnotix.hamster.goods.GoodsPreviewActivity;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * goodsType 3 reads trashedGoods and any other type reads goodsList, so pos must index the list the
 * adapter shows.
 */
class MyGoodsItemActionListener implements CategoryMoveGoodsListAdapter.GoodsCheckListener {
    final MyGoodsActivity activity;

    MyGoodsItemActionListener(MyGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, final int pos) {
        Intent intent;
        switch (v.getId()) {
            //预览商品
            case R.id.goods_item_left:
                intent = new Intent(activity, GoodsPreviewActivity.class);
                if (activity.goodsType == 3) {
                    intent.putExtra("goods_id", activity.recycleModel.trashedGoods.get(pos).getId());
                } else {
                    intent.putExtra("goods_id", activity.goodsListModel.goodsList.get(pos).getId());
                }
                intent.putExtra("GOODS_TYPE", activity.goodsType);
                // Request code 102 is also used by the preview menu item and the search launch, so
                // their results all arrive under one code.
                activity.startActivityForResult(intent, 102);
                break;
            //点击item，选中项目
            case R.id.goodslist_check_item:
                // Flips the flag: a chosen item becomes unchosen and an unchosen one becomes
                // chosen.
                if (activity.goodsType == 3) {
                    if (activity.recycleModel.trashedGoods.get(pos).isChoose()) {
                        activity.recycleModel.trashedGoods.get(pos).setChoose(false);
                    } else {
                        activity.recycleModel.trashedGoods.get(pos).setChoose(true);
                    }
                } else {
                    if (activity.goodsListModel.goodsList.get(pos).isChoose()) {
                        activity.goodsListModel.goodsList.get(pos).setChoose(false);
                    } else {
                        activity.goodsListModel.goodsList.get(pos).setChoose(true);
                    }
                }
                // onChosenChanged runs before notifyDataSetChanged, so the rows redraw after the
                // activity has reacted to the new selection.
                activity.onChosenChanged();
                activity.goodsAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_goodslist_more: {
                // pos is forwarded so the menu's actions apply to this same row.
                activity.showPopupMenu(v, activity.goodsType, pos);
            }
            break;
            default:
                break;
        }
    }
}
