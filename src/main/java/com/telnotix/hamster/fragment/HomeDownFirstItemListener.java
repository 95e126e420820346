package com.telnotix.hamster.fragment;

import android.view.View;

import com.telnotix.hamster.adapter.HomeDownAdapter;

class HomeDownFirstItemListener implements HomeDownAdapter.OnItemClickListener {
    final HomeFragment homeFragment;

    HomeDownFirstItemListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position must be valid in firstDownAdapter; its item's action goes to handleFirstAction.
        homeFragment.handleFirstAction(homeFragment.firstDownAdapter.getItem(position).getAction());
    }
}
