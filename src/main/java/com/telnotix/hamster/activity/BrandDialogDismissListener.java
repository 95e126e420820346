/*
 * Closes the brand choice dialog without finishing the screen, so the user stays in brand
 * choosing.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class BrandDialogDismissListener implements View.OnClickListener {
    final BrandChooseActivity activity;

    BrandDialogDismissListener(BrandChooseActivity brandChooseActivity) {
        activity = brandChooseActivity;
    }

    @Override
    public void onClick(View v) {
        activity.chooseDialog.dismiss();
    }
}
