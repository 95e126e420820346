package com.telnotix.hamster.fragment;

import android.view.View;

import com.telnotix.hamster.adapter.HomeDownAdapter;

class HomeDownThirdItemListener implements HomeDownAdapter.OnItemClickListener {
    final HomeFragment homeFragment;

    HomeDownThirdItemListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position must be valid in thirdDownAdapter; its item's action goes to handleThirdAction.
        homeFragment.handleThirdAction(homeFragment.thirdDownAdapter.getItem(position).getAction());
    }
}
