/*
 * Shows the restore prompt for an item in the trash. A ConfirmDialog with the reset tip is stored
 * as activity.confirmDialog. Its cancel button gets MyGoodsResetCancelListener, and its confirm
 * button gets MyGoodsResetRemoveListener, which passes the item's id to restoreGoods and then
 * removes it from trashedGoods. The popup menu is dismissed last.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.component.view.ActionPopup;
import com.telnotix.component.view.ConfirmDialog;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * Restore prompt. position must index trashedGoods, which the confirm listener reads.
 */
class MyGoodsResetConfirmListener implements View.OnClickListener {
    final MyGoodsActivity activity;
    final int position;
    final ActionPopup dialog;

    MyGoodsResetConfirmListener(MyGoodsActivity activity, int position, ActionPopup dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * 弹出重置确认框
     */
    @Override
    public void onClick(View v) {
        String title = activity.resources.getString(R.string.tip);
        String content = activity.resources.getString(R.string.tips_content_reset);

        activity.confirmDialog = new ConfirmDialog(activity, title, content);
        activity.confirmDialog.show();
        activity.confirmDialog.cancelButton.setOnClickListener(new MyGoodsResetCancelListener(this));
        activity.confirmDialog.confirmButton.setOnClickListener(new MyGoodsResetRemoveListener(this));
        dialog.dismiss();
    }
}
