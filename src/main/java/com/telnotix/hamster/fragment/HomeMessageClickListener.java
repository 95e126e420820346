/*
 * Holds the HomeFragment handed to its constructor in a final field; its click callback contains
 * no statements.
 */
package com.telnotix.hamster.fragment;

import android.view.View;

class HomeMessageClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    HomeMessageClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {

    }
}
