/*
 * Click handler that only dismisses GoodsChooseActivity's dialog; unlike the close handler, the
 * activity keeps running.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class GoodsChooseDismissListener implements View.OnClickListener {
    final GoodsChooseActivity activity;

    GoodsChooseDismissListener(GoodsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
