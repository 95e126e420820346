/*
 * Click callback holding the HomeFragment passed at construction in a final field; its onClick
 * body is empty.
 */
package com.telnotix.hamster.fragment;

import android.view.View;

class HomeCartClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    HomeCartClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {

    }
}
