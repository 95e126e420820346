/*
 * A click listener tied to a HomeFragment that does nothing; it stores the fragment reference but
 * never reads it.
 */
package com.telnotix.hamster.fragment;

import android.view.View;

class HomeFragmentNoOpClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    HomeFragmentNoOpClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    /**
     * Clicking leaves the fragment and its views unchanged.
     */
    @Override
    public void onClick(View v) {

    }
}
