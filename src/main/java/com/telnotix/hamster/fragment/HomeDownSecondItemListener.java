package com.telnotix.hamster.fragment;

import android.view.View;

import com.telnotix.hamster.adapter.HomeDownAdapter;

class HomeDownSecondItemListener implements HomeDownAdapter.OnItemClickListener {
    final HomeFragment homeFragment;

    HomeDownSecondItemListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position must be valid in secondDownAdapter; its item's action goes to
        // handleSecondAction.
        homeFragment.handleSecondAction(homeFragment.secondDownAdapter.getItem(position).getAction());
    }
}
