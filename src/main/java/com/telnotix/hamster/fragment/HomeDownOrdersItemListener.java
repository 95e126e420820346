/*
 * Routes a click in the home orders grid to HomeFragment.handleOrdersAction. It looks up the
 * clicked item's action in the fragment's ordersDownAdapter when clicked.
 */
package com.telnotix.hamster.fragment;

import android.view.View;

import com.telnotix.hamster.adapter.HomeDownAdapter;

class HomeDownOrdersItemListener implements HomeDownAdapter.OnItemClickListener {
    final HomeFragment homeFragment;

    HomeDownOrdersItemListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position must be valid in ordersDownAdapter; its item's action goes to handleOrdersAction.
        homeFragment.handleOrdersAction(homeFragment.ordersDownAdapter.getItem(position).getAction());
    }
}
