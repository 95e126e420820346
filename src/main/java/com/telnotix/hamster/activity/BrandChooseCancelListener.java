/*
 * Cancel button of the brand choice dialog: dismisses the dialog first, then finishes the brand
 * choosing screen, so both close.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class BrandChooseCancelListener implements View.OnClickListener {
    final BrandChooseActivity activity;

    BrandChooseCancelListener(BrandChooseActivity brandChooseActivity) {
        activity = brandChooseActivity;
    }

    @Override
    public void onClick(View v) {
        activity.chooseDialog.dismiss();
        activity.finish();
    }
}
