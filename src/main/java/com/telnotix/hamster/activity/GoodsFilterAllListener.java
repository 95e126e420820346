/*
 * Handler for the filter's all-categories entry. It posts a pick with no category through EventBus
 * and closes the panel with its own transition.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.util.event.EventMessage;
import com.ecmoban.android.shopkeeper.nenggeimall.R;
import de.greenrobot.event.EventBus;

class GoodsFilterAllListener implements View.OnClickListener {
    final GoodsFilterActivity activity;

    GoodsFilterAllListener(GoodsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Acts only when selectedId is 0; then "===0" with code 50 means empty name, id 0, in the
        // item-pick format.
        if (activity.selectedId == 0) {
            EventBus.getDefault().post(
                    new EventMessage("===0",50));
            activity.finish();
            // The override must follow finish() so that it replaces the default closing animation.
            activity.overridePendingTransition(R.anim.push_top_in, R.anim.push_top_out);
        }
    }
}
