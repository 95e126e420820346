/*
 * Confirm button of the cancel-dispatch dialog. It reaches the order and the activity through the
 * SearchCancelDispatchListener that built it, sends cancelGrab with the order's id on the
 * activity's orderGrabRequest, and closes the dialog.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.component.view.CancelDispatchDialog;

class SearchCancelDispatchConfirmListener implements View.OnClickListener {
    final SearchCancelDispatchListener parent;
    final CancelDispatchDialog dialog;

    SearchCancelDispatchConfirmListener(SearchCancelDispatchListener parent, CancelDispatchDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.parent.activity.orderGrabRequest.cancelGrab(this.parent.order.getId());
        this.dialog.dismiss();
    }
}
