/*
 * Popup entry that asks for confirmation before cancelling a dispatch. It builds a
 * CancelDispatchDialog with its title hidden and the tips text as the message. Its two buttons are
 * wired to the dismiss and confirm listeners, which read this object's activity and order, and
 * then the dialog is shown.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.component.view.BottomActionPopup;
import com.telnotix.component.view.CancelDispatchDialog;
import com.telnotix.hamster.model.ORDERS;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class SearchCancelDispatchListener implements View.OnClickListener {
    final BottomActionPopup dialog;
    final BaseActivity activity;
    final ORDERS order;

    SearchCancelDispatchListener(BaseActivity activity, ORDERS order, BottomActionPopup dialog) {
        this.activity = activity;
        this.order = order;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        CancelDispatchDialog confirmDialog = new CancelDispatchDialog(this.activity, "", this.activity.context.getString(R.string.sk_orderlist_more_cancel_dispatch_tips));
        confirmDialog.titleView.setVisibility(View.GONE);
        confirmDialog.cancelText.setText(R.string.dialog_cancel);
        confirmDialog.confirmText.setText(R.string.dialog_ensure);
        // Both button listeners keep this object so they can still reach the activity and the
        // order after the popup has been dismissed.
        confirmDialog.cancelButton.setOnClickListener(new SearchCancelDispatchDismissListener(this, confirmDialog));
        confirmDialog.confirmButton.setOnClickListener(new SearchCancelDispatchConfirmListener(this, confirmDialog));
        confirmDialog.show();
        // The bottom popup closes right away. The confirm dialog stays open until one of its
        // buttons is pressed.
        this.dialog.dismiss();
    }
}
