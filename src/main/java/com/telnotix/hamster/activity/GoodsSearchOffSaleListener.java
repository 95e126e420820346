/*
 * Popup action that asks for confirmation before taking a goods off sale. It replaces the
 * activity's statusDialog with a new confirmation dialog and wires its buttons to cancel and
 * confirm listeners. Those listeners reach back through this object for activity, position and
 * index. It then closes the popup.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.component.view.ActionPopup;
import com.telnotix.component.view.ConfirmDialog;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class GoodsSearchOffSaleListener implements View.OnClickListener {
    final GoodsSearchActivity activity;
    final int position;
    /**
     * index is turned into the status parameter by getStatusParam only when confirm is pressed.
     */
    final int index;
    final ActionPopup dialog;

    GoodsSearchOffSaleListener(GoodsSearchActivity activity, int position, int index, ActionPopup dialog) {
        this.activity = activity;
        this.position = position;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String str_tip_title = activity.context.getString(R.string.tip);
        String str_tips_content = activity.context
                .getString(R.string.tips_content_off_sale);
        activity.statusDialog = new ConfirmDialog(activity, str_tip_title, str_tips_content);
        activity.statusDialog.show();
        activity.statusDialog.cancelButton.setOnClickListener(new GoodsSearchOffSaleCancelListener(this));
        activity.statusDialog.confirmButton.setOnClickListener(new GoodsSearchOffSaleConfirmListener(this));
        dialog.dismiss();
    }
}
