/*
 * Routes taps inside a search-result return row: the more icon opens the return menu, and any
 * other view opens the return detail screen with the return's id, its status, and an order type
 * derived from its return type.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.consts.OrderType;
import com.telnotix.hamster.adapter.ReturnListAdapter;
import com.telnotix.hamster.returns.detail.ReturnDetailActivity;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class SearchReturnItemClickListener implements ReturnListAdapter.OnReturnItemClickListener {
    final SearchActivity activity;

    SearchReturnItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        switch(view.getId()) {
            case R.id.iv_orderlist_more:
                this.activity.showReturnMenu(view, this.activity.returnAdapter.getReturnOrder(position));
                break;
            // The default branch catches every view id except the more icon, the row itself
            // included, so a new tappable child opens the detail screen unless it gets its own
            // case.
            default:
                Intent intent = new Intent(this.activity, ReturnDetailActivity.class);
                intent.putExtra("return_id", this.activity.returnAdapter.getReturnOrder(position).getReturnId());
                intent.putExtra("return_status", this.activity.returnAdapter.getReturnOrder(position).getReturnStatus());
                intent.putExtra("order_type", OrderType.getOrderTypeByType(this.activity.returnAdapter.getReturnOrder(position).getReturnType()));
                this.activity.startActivity(intent);
        }

    }
}
