/*
 * Click callback storing the HomeFragment from its constructor in a final field; its onClick
 * method contains no statements.
 */
package com.telnotix.hamster.fragment;

import android.view.View;

class HomeProfileClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    HomeProfileClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {

    }
}
