/*
 * Click handler that starts the stats screen from the home fragment's host activity, with no
 * extras, then swaps in the push-right transition.
 */
package com.telnotix.hamster.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.hamster.activity.StatsActivity;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class StatsClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    StatsClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(homeFragment.activity, StatsActivity.class);
        homeFragment.startActivity(intent);
        // This must follow startActivity, because the animation pair applies to the launch just
        // made.
        homeFragment.activity.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }
}
