/*
 * Reaches the price-edit activity through the PriceEditSaveListener that built it. On cancel it
 * only dismisses the empty-field dialog and leaves emptyConfirmState as it was.
 */
package com.telnotix.hamster.activity;

import android.view.View;

/**
 * Cancel on the empty-field dialog; it closes the dialog and leaves the edit unsent.
 */
class EmptyFieldCancelListener implements View.OnClickListener {

    final PriceEditSaveListener parent;

    EmptyFieldCancelListener(PriceEditSaveListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.emptyFieldDialog.dismiss();
    }
}
