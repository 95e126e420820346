/*
 * Cancel button of the cancel-dispatch confirm dialog. It only dismisses the dialog, so no request
 * is sent and the order is left as it was.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.component.view.CancelDispatchDialog;

class SearchCancelDispatchDismissListener implements View.OnClickListener {
    final SearchCancelDispatchListener parent;
    final CancelDispatchDialog dialog;

    SearchCancelDispatchDismissListener(SearchCancelDispatchListener parent, CancelDispatchDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
