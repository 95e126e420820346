package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.component.view.CancelDispatchDialog;

class CancelDispatchConfirmListener implements View.OnClickListener {
    final CancelDispatchListener parent;
    final CancelDispatchDialog dialog;

    CancelDispatchConfirmListener(CancelDispatchListener parent, CancelDispatchDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.parent.activity.orderGrabRequest.cancelGrab(this.parent.order.getId());
        this.dialog.dismissDialog();
    }
}
