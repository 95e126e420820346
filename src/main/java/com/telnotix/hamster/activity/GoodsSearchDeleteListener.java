/*
 * Opens a delete confirmation for one row of the goods search list. A popup menu click builds a
 * ConfirmDialog and stores it in activity.confirmDialog so the cancel and confirm handlers can
 * dismiss it. Both buttons are wired with this listener as their parent, and then the popup is
 * closed.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.component.view.ActionPopup;
import com.telnotix.component.view.ConfirmDialog;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * 商品搜索列表，删除商品
 */
class GoodsSearchDeleteListener implements View.OnClickListener {
    final GoodsSearchActivity activity;
    /**
     * Row index into goodsListRequest.goodsList, fixed when the popup is bound and read later by
     * the confirm handler.
     */
    final int position;
    final ActionPopup dialog;

    GoodsSearchDeleteListener(GoodsSearchActivity activity, int position, ActionPopup dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String title = activity.resources.getString(R.string.tip);
        String message = activity.resources.getString(R.string.tips_content_del);
        activity.confirmDialog = new ConfirmDialog(activity, title, message);
        activity.confirmDialog.show();
        activity.confirmDialog.cancelButton.setOnClickListener(new GoodsSearchDeleteCancelListener(this));
        activity.confirmDialog.confirmButton.setOnClickListener(new GoodsSearchDeleteConfirmListener(this));
        dialog.dismiss();
    }
}
