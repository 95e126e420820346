/*
 * Routes taps inside a search-result order row: the row's more icon opens the order menu for that
 * order, and a tap anywhere else opens the order detail screen with the order's id and a type
 * derived from its status code.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.consts.OrderType;
import com.telnotix.hamster.adapter.NewOrdersListAdapter;
import com.telnotix.hamster.order.detail.OrderDetailActivity;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class SearchOrderItemClickListener implements NewOrdersListAdapter.OrderItemClickListener {
    final SearchActivity activity;

    SearchOrderItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        switch(view.getId()) {
            case R.id.iv_orderlist_more:
                SearchActivity.showOrderMenu(this.activity, view, this.activity.ordersAdapter.getOrder(position));
                break;
            // Every view id other than the more icon falls to this default, so a new tappable
            // child of the row opens the detail screen unless it gets its own case.
            default:
                Intent intent = new Intent(this.activity, OrderDetailActivity.class);
                intent.putExtra("order_id", this.activity.ordersAdapter.getOrder(position).getId());
                intent.putExtra("order_type", OrderType.getOrderTypeByType(this.activity.ordersAdapter.getOrder(position).getOrder_status_code()));
                this.activity.startActivity(intent);
        }

    }
}
