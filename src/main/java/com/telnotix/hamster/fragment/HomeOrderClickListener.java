/*
 * Keeps a final reference to the HomeFragment it is created with and implements onClick with an
 * empty body.
 */
package com.telnotix.hamster.fragment;

import android.view.View;

class HomeOrderClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    HomeOrderClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {

    }
}
