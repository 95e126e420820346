/*
 * Click handler that starts the push screen from the home fragment's host activity, with no
 * extras, then applies the slide-right transition.
 */
package com.telnotix.hamster.fragment;

import android.content.Intent;
import android.view.View;

import com.ecmoban.android.shopkeeper.nenggeimall.PushActivity;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class PushClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    PushClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(homeFragment.activity, PushActivity.class);
        homeFragment.startActivity(intent);
        // This runs after startActivity so the push-right animations take effect for the screen
        // just launched.
        homeFragment.activity.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }
}
