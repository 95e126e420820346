package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.component.view.CancelDispatchDialog;

class CancelDispatchDismissListener implements View.OnClickListener {
    final CancelDispatchListener parent;
    final CancelDispatchDialog dialog;

    CancelDispatchDismissListener(CancelDispatchListener parent, CancelDispatchDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismissDialog();
    }
}
