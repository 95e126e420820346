package com.telnotix.hamster.activity;

import android.view.View;

class AddDiscountCloseListener implements View.OnClickListener {

    final AddDiscountActivity activity;

    AddDiscountCloseListener(AddDiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismisses the exit dialog first so it does not outlive the finished activity.
        activity.exitDialog.dismiss();
        activity.finish();
    }
}
