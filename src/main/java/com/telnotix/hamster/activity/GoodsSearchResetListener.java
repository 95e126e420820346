/*
 * Popup action for a trashed goods. It opens a confirmation dialog whose confirm button restores
 * that goods through trashRequest, and whose cancel button only closes the dialog. The new
 * ConfirmDialog replaces the activity's statusDialog, and both listeners dismiss whichever
 * statusDialog is current when they are clicked.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.component.view.ActionPopup;
import com.telnotix.component.view.ConfirmDialog;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class GoodsSearchResetListener implements View.OnClickListener {
    final GoodsSearchActivity activity;
    final int position;
    final ActionPopup dialog;

    GoodsSearchResetListener(GoodsSearchActivity activity, int position, ActionPopup dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Asks for confirmation before the reset; position indexes trashedGoods, not goodsList.
        String str_tip_title = activity.context.getString(R.string.tip);
        String str_tips_content = activity.context
                .getString(R.string.tips_content_reset);
        activity.statusDialog = new ConfirmDialog(activity, str_tip_title, str_tips_content);
        activity.statusDialog.show();
        activity.statusDialog.cancelButton.setOnClickListener(new GoodsSearchResetCancelListener(this));
        activity.statusDialog.confirmButton.setOnClickListener(new GoodsSearchResetConfirmListener(this));
        // The popup closes once the dialog is shown and wired; unlike the sale changes, no index
        // is carried here.
        dialog.dismiss();
    }
}
