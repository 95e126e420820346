/*
 * Routes a tap on a search result row according to the activity's current searchType. When goods
 * are being picked for a promotion, it hands the goods id, name and price back and closes.
 * Promotion rows open AddPromotionActivity with TYPE 1, and plain goods rows open the goods
 * preview. Each branch reads the list held by the matching request object on SearchActivity, so
 * the list shown and searchType must agree.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnotix.hamster.goods.GoodsPreviewActivity;
import com.telnotix.hamster.model.GOODS;

/**
 * Row taps of the goods and promotion results (order and return rows have their own listeners): a
 * goods item picked for a promotion ("pgoods") goes back to the caller with result 99.
 * The list has a header row, so positions are shifted by one.
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
  final SearchActivity activity;

  SearchItemClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Example: position 3 maps to index 2. Position 0 is the header and gives -1, which every
    // branch rejects, so a header tap does nothing.
    int index = position - 1;
    if ("pgoods".equals(activity.searchType) && index >= 0 && index < activity.goodsRequest.goodsList.size()) {
      GOODS goods = activity.goodsRequest.goodsList.get(index);
      activity.setResult(99, new Intent().putExtra("goods_id", goods.getId()).putExtra("goods_name", goods.getGoods_name()).putExtra("shop_price", goods.getShop_price()));
      activity.finish();
    } else if ("promotion".equals(activity.searchType) && index >= 0 && index < activity.promotionRequest.goodsList.size()) {
      activity.startActivity(new Intent(activity, AddPromotionActivity.class).putExtra("TYPE", 1).putExtra("goods_id", activity.promotionRequest.goodsList.get(index).getId()));
    } else if ("goods".equals(activity.searchType) && index >= 0 && index < activity.goodsRequest.goodsList.size()) {
      Intent intent = new Intent(activity, GoodsPreviewActivity.class);
      intent.putExtra("goods_id", activity.goodsRequest.goodsList.get(index).getId());
      activity.startActivity(intent);
    }
  }
}
