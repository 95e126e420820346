/*
 * Click handler that dismisses GoodsChooseActivity's dialog first and then finishes the activity,
 * so both go away on one click.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class GoodsChooseCloseListener implements View.OnClickListener {
    final GoodsChooseActivity activity;

    GoodsChooseCloseListener(GoodsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.finish();
    }
}
