/*
 * Click handler that only dismisses GoodDetailActivity's dialog; the activity itself is not
 * finished.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class GoodDetailCloseListener implements View.OnClickListener {
    final GoodDetailActivity activity;

    GoodDetailCloseListener(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
