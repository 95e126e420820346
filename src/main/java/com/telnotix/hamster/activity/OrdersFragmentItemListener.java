/*
 * Routes taps on order rows inside OrdersFragment. The more icon opens that order's action menu
 * through the fragment. Any other view opens OrderDetailActivity with the order's id and the
 * fragment's current orderType.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.hamster.adapter.NewOrdersListAdapter;
import com.telnotix.hamster.order.detail.OrderDetailActivity;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class OrdersFragmentItemListener implements NewOrdersListAdapter.OrderItemClickListener {
  final OrdersFragment fragment;

  OrdersFragmentItemListener(OrdersFragment fragment) {
    this.fragment=fragment;
  }

  @Override
  public void onItemClick(View view, int position) {
    switch (view.getId()) {
      case R.id.iv_orderlist_more:
        fragment.showOrderMenu(view, fragment.ordersAdapter.getOrder(position));
        break;
      default:
        Intent intent = new Intent(fragment.parentActivity, OrderDetailActivity.class);
        intent.putExtra("order_id", fragment.ordersAdapter.getOrder(position).getId());
        intent.putExtra("order_type", fragment.orderType);
        // Started through the parent activity with request code 1001, so the detail screen's
        // result reaches the activity's onActivityResult, not the fragment's.
        fragment.parentActivity.startActivityForResult(intent, 1001);
        fragment.parentActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        break;
    }
  }
}
