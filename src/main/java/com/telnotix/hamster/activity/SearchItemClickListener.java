package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnotix.hamster.goods.GoodsPreviewActivity;

/**
 * Row taps of the goods and promotion results (order and return rows have their own listeners).
 * The list has a header row, so positions are shifted by one.
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
  final SearchActivity activity;

  SearchItemClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    int index = position - 1;
    if (("goods".equals(activity.searchType) || "pgoods".equals(activity.searchType)) && index >= 0 && index < activity.goodsRequest.goodsList.size()) {
      Intent intent = new Intent(activity, GoodsPreviewActivity.class);
      intent.putExtra("goods_id", activity.goodsRequest.goodsList.get(index).getId());
      activity.startActivity(intent);
    } else if ("promotion".equals(activity.searchType) && index >= 0 && index < activity.promotionRequest.goodsList.size()) {
      Intent intent = new Intent(activity, AddPromotionActivity.class);
      intent.putExtra("TYPE", 1);
      intent.putExtra("goods_id", activity.promotionRequest.goodsList.get(index).getId());
      activity.startActivityForResult(intent, 102);
    }
  }
}
