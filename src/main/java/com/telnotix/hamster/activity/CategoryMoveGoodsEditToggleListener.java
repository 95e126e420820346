/*
 * Toggles edit mode on CategoryMoveGoodsActivity. Entering sets the adapter to choice mode 2,
 * turns off pull refresh and pull load, shows the choose bar and relabels the right button done;
 * leaving is left to resetListState.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

class CategoryMoveGoodsEditToggleListener implements View.OnClickListener {
  final CategoryMoveGoodsActivity activity;

  CategoryMoveGoodsEditToggleListener(CategoryMoveGoodsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (!activity.editMode) {
      activity.goodsAdapter.choiceMode = 2;
      activity.goodsAdapter.notifyDataSetChanged();
      activity.lvMoveGoods.setPullRefreshEnable(false);// 设置不可下拉刷新
      activity.lvMoveGoods.setPullLoadEnable(false);// 设置不可上拉加载
      activity.llChoosePart.setVisibility(View.VISIBLE);
      activity.editMode = true;
      activity.goodscategoryTopview.setRightText(R.string.done);
    } else {
      activity.resetListState();
    }
  }
}
