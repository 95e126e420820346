/*
 * Click callback object keeping a final reference to the HomeFragment it was created for; onClick
 * has no statements.
 */
package com.telnotix.hamster.fragment;

import android.view.View;

class HomeMenuClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    HomeMenuClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {

    }
}
