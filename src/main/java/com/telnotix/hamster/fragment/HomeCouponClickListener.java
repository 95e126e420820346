/*
 * Stores the HomeFragment it is built with in a final field and implements the view click callback
 * with an empty body.
 */
package com.telnotix.hamster.fragment;

import android.view.View;

class HomeCouponClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    HomeCouponClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {

    }
}
