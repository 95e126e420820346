/*
 * Starts a submission run from the first goods id once the confirmation is accepted.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import java.util.ArrayList;

class AddDiscountSubmitConfirmListener implements View.OnClickListener {
    final AddDiscountActivity activity;

    AddDiscountSubmitConfirmListener(AddDiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Submits the discountParams current at confirm time, including edits made while the
        // dialog was open.
        activity.confirmDialog.dismiss();
        activity.submitted = 0;
        // A new list is needed here rather than refused.clear(), because after a partial failure
        // discountParams is the refused list itself, and clearing it would empty the goods about
        // to be sent.
        activity.refused = new ArrayList<String>();
        activity.submitNext();
    }
}
