/*
 * Confirms a cancel in the cancel-dispatch dialog: it asks the parent fragment's shipping API to
 * cancel the grab for the parent's order, then closes the dialog.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.component.view.CancelDispatchDialog;

class CancelDispatchConfirmListener implements View.OnClickListener {

    final CancelDispatchClickListener parent;
    final CancelDispatchDialog dialog;

    CancelDispatchConfirmListener(CancelDispatchClickListener parent, CancelDispatchDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        parent.fragment.shippingApi.cancelGrab(parent.order.getId());
        dialog.dismiss();
    }
}
