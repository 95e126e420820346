/*
 * Click callback that retains the HomeFragment passed at construction in a final field; the
 * onClick body is empty.
 */
package com.telnotix.hamster.fragment;

import android.view.View;

class HomeNoticeClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    HomeNoticeClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {

    }
}
