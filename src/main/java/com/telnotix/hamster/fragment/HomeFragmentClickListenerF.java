package com.telnotix.hamster.fragment;

import android.view.View;

class HomeFragmentClickListenerF implements View.OnClickListener {
    final HomeFragment homeFragment;

    HomeFragmentClickListenerF(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    /**
     * Clicking leaves the fragment and its views unchanged.
     */
    @Override
    public void onClick(View v) {

    }
}
