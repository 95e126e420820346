/*
 * Confirm button of the empty-field dialog. It reaches the activity through its
 * PriceEditSaveListener, raises the confirm flag, resubmits and then closes the dialog.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class EmptyFieldConfirmListener implements View.OnClickListener {

    final PriceEditSaveListener parent;

    EmptyFieldConfirmListener(PriceEditSaveListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Raising the flag from 0 to 1 lets submitPriceEdit send despite the empty fields.
        parent.activity.emptyConfirmState++;
        parent.submitPriceEdit();
        parent.activity.emptyFieldDialog.dismiss();
    }
}
