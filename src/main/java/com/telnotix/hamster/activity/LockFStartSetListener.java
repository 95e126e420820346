/*
 * Opens SetLockActivity from LockFStartActivity and finishes the current screen so it does not
 * stay on the back stack, using a push-right slide transition.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

class LockFStartSetListener implements View.OnClickListener {
    final LockFStartActivity activity;

    LockFStartSetListener(LockFStartActivity activity) {
        this.activity = activity;
    }

    /**
     * 跳去设置图案密码页面
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SetLockActivity.class);
        activity.startActivity(intent);
        activity.finish();
        // Called after startActivity and finish so the custom animations apply to this screen
        // switch.
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
