/*
 * Routes a click in the home manage grid to HomeFragment.handleManageAction. It looks up the
 * clicked item's action string in the fragment's manageDownAdapter at click time.
 */
package com.telnotix.hamster.fragment;

import android.view.View;

import com.telnotix.hamster.adapter.HomeDownAdapter;

class HomeDownManageItemListener implements HomeDownAdapter.OnItemClickListener {
    final HomeFragment homeFragment;

    HomeDownManageItemListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position must be valid in manageDownAdapter; its item's action goes to
        // handleManageAction.
        homeFragment.handleManageAction(homeFragment.manageDownAdapter.getItem(position).getAction());
    }
}
