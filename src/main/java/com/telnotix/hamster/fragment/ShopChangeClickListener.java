/*
 * Click handler that opens the shop change screen from the home fragment, marking the intent with
 * fromInner true, and slides it in from the right.
 */
package com.telnotix.hamster.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.hamster.activity.ShopChangeActivity;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class ShopChangeClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    ShopChangeClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(homeFragment.activity,
                ShopChangeActivity.class);
        // The flag is always true on this path, so the started screen can tell it was opened from
        // inside the home fragment.
        intent.putExtra("fromInner", true);
        homeFragment.startActivity(intent);
        homeFragment.activity.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }
}
