/*
 * Click handler that opens the capture screen from the home fragment's host activity, passing
 * startType 1, and slides the new screen in from the right.
 */
package com.telnotix.hamster.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.hamster.activity.MyCaptureActivity;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class CaptureClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    CaptureClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(homeFragment.activity,
                MyCaptureActivity.class);
        intent.putExtra("startType", 1);
        homeFragment.startActivity(intent);
        // Called right after startActivity so the push-right animations replace the default
        // transition for this launch.
        homeFragment.activity.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }
}
