/*
 * Click handler that starts the customer center screen from the home fragment's host activity,
 * with no extras, then swaps in the push-right transition.
 */
package com.telnotix.hamster.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.hamster.activity.CustomerCenterActivity;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class CustomerCenterClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    CustomerCenterClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(homeFragment.activity, CustomerCenterActivity.class);
        homeFragment.startActivity(intent);
        // This must follow startActivity, because the animation pair applies to the launch just
        // made.
        homeFragment.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
