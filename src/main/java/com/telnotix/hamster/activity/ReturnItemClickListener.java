/*
 * Handles taps on a row of the return list adapter: the row's more icon opens the fragment's more
 * menu for that return, and any other view opens the return detail screen. Each branch looks up
 * the return by its position in returnListAdapter at the moment of the tap.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.hamster.adapter.ReturnListAdapter;
import com.telnotix.hamster.returns.detail.ReturnDetailActivity;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class ReturnItemClickListener implements ReturnListAdapter.OnReturnItemClickListener {

    final OrdersFragment fragment;

    ReturnItemClickListener(OrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int position) {
        switch (v.getId()) {
            case R.id.iv_orderlist_more:
                fragment.showMoreMenu(v, fragment.returnListAdapter.getReturnOrder(position));
                break;
            default:
                // The detail screen gets the return's id and status and the fragment's order type;
                // its result comes back to the fragment as request 2001.
                Intent intent = new Intent(fragment.activity, ReturnDetailActivity.class);
                intent.putExtra("return_id", fragment.returnListAdapter.getReturnOrder(position).getReturnId());
                intent.putExtra("return_status", fragment.returnListAdapter.getReturnOrder(position).getReturnStatus());
                intent.putExtra("order_type", fragment.orderType);
                fragment.startActivityForResult(intent, 2001);
                fragment.activity.overridePendingTransition(R.anim.push_right_in,
                        R.anim.push_right_out);
                break;
        }
    }
}
