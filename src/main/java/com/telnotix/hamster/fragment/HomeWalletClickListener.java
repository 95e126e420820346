/*
 * Click callback keeping a final reference to the HomeFragment it was built for; its onClick body
 * contains nothing.
 */
package com.telnotix.hamster.fragment;

import android.view.View;

class HomeWalletClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    HomeWalletClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {

    }
}
