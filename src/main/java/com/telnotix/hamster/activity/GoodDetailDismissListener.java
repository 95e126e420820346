package com.telnotix.hamster.activity;

import android.view.View;

class GoodDetailDismissListener implements View.OnClickListener {
    final GoodDetailActivity activity;

    GoodDetailDismissListener(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only dismisses the dialog; nothing is reloaded and the activity stays.
        activity.dialog.dismiss();
    }
}
