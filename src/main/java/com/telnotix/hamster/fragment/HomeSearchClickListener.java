/*
 * Holds the HomeFragment given at construction in a final field; the view click callback it
 * implements has an empty body.
 */
package com.telnotix.hamster.fragment;

import android.view.View;

class HomeSearchClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    HomeSearchClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {

    }
}
