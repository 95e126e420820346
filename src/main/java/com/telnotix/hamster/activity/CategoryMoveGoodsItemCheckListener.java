/*
 * Flips the choose flag of a goods row when its check box is tapped, then has the activity
 * recompute the select-all state before the list redraws; other view ids are ignored.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.hamster.adapter.CategoryMoveGoodsListAdapter;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class CategoryMoveGoodsItemCheckListener implements CategoryMoveGoodsListAdapter.GoodsCheckListener {
  final CategoryMoveGoodsActivity activity;

  CategoryMoveGoodsItemCheckListener(CategoryMoveGoodsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, int position) {
    switch (view.getId()) {
      case R.id.goodslist_check_item:
        // The flag lives on the goods in goodsManager.goodsList, so position must index that list
        // as the adapter shows it.
        if (activity.goodsManager.goodsList.get(position).isChoose()) {
          activity.goodsManager.goodsList.get(position).setChoose(false);
        } else {
          activity.goodsManager.goodsList.get(position).setChoose(true);
        }
        activity.updateSelectAllState();
        activity.goodsAdapter.notifyDataSetChanged();

        break;

      default:
        break;
    }
  }
}
