/*
 * Replaces the order's bottom action popup with a confirmation dialog for cancelling dispatch. The
 * dialog's cancel and confirm buttons get listeners built from this object and the dialog, so they
 * can reach the fragment and the order.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.component.view.BottomActionPopup;
import com.telnotix.component.view.CancelDispatchDialog;
import com.telnotix.hamster.model.ORDERS;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class CancelDispatchClickListener implements View.OnClickListener {

    final OrdersFragment fragment;
    final ORDERS           order;
    final BottomActionPopup dialog;

    CancelDispatchClickListener(OrdersFragment fragment, ORDERS order, BottomActionPopup dialog){this.fragment = fragment;this.order = order;this.dialog = dialog;}

    @Override
    public void onClick(View v) {
        CancelDispatchDialog confirmDialog = new CancelDispatchDialog(fragment.activity, "", fragment.resources.getString(R.string.sk_orderlist_more_cancel_dispatch_tips));
        // The title passed in is empty, so the title view is hidden rather than left as a blank
        // line.
        confirmDialog.titleView.setVisibility(View.GONE);
        confirmDialog.cancelText.setText(R.string.dialog_cancel);
        confirmDialog.confirmText.setText(R.string.dialog_ensure);
        confirmDialog.cancelButton.setOnClickListener(new CancelDispatchDismissListener(this, confirmDialog));
        confirmDialog.confirmButton.setOnClickListener(new CancelDispatchConfirmListener(this, confirmDialog));
        confirmDialog.show();
        dialog.dismiss();
    }
}
