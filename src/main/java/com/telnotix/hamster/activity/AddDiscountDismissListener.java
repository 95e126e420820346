/*
 * Click handler that dismisses the dialog held by AddDiscountActivity and leaves the activity open
 * and unchanged.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class AddDiscountDismissListener implements View.OnClickListener {
    final AddDiscountActivity activity;

    AddDiscountDismissListener(AddDiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
