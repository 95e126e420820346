/*
 * Click handler bound to the one CancelDispatchDialog given at construction; dismissing that same
 * instance is its whole effect, so each dialog needs its own listener.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.component.view.CancelDispatchDialog;

/**
 * Cancel button of the cancel-dispatch dialog; it only closes the dialog and leaves the order as
 * it is.
 */
class CancelDispatchDismissListener implements View.OnClickListener {

    final CancelDispatchClickListener parent;
    final CancelDispatchDialog dialog;

    CancelDispatchDismissListener(CancelDispatchClickListener parent, CancelDispatchDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
