/*
 * Close button for the category filter: posts an empty-text event with code 50, the same one the
 * back button sends at the top level, then finishes with the top slide animation.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.util.event.EventMessage;
import com.ecmoban.android.shopkeeper.nenggeimall.R;
import de.greenrobot.event.EventBus;

class GoodsFilterCloseListener implements View.OnClickListener {
    final GoodsFilterActivity activity;
    GoodsFilterCloseListener(GoodsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new EventMessage("",50));
        activity.finish();
        activity.overridePendingTransition(R.anim.push_top_in,R.anim.push_top_out);
    }
}
