/*
 * Click callback that keeps the HomeFragment given to its constructor in a final field; onClick
 * has an empty body.
 */
package com.telnotix.hamster.fragment;

import android.view.View;

class HomeBannerClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    HomeBannerClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {

    }
}
