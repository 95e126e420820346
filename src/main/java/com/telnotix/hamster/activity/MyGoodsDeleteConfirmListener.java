/*
 * First step of deleting a goods-list item from the popup menu. It builds a ConfirmDialog with the
 * delete tip and stores it in activity.confirmDialog. It passes itself to the cancel and remove
 * handlers so they can reach the activity and the position, then dismisses the popup.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.component.view.ActionPopup;
import com.telnotix.component.view.ConfirmDialog;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * 商品列表界面，popMenu操作点击删除
 */
class MyGoodsDeleteConfirmListener implements View.OnClickListener {
    final MyGoodsActivity activity;
    /**
     * Index into goodsListModel.goodsList, read by MyGoodsDeleteRemoveListener when the user
     * confirms.
     */
    final int position;
    final ActionPopup dialog;

    MyGoodsDeleteConfirmListener(MyGoodsActivity activity, int position, ActionPopup dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * 删除操作
     */
    @Override
    public void onClick(View v) {
        String title = activity.resources.getString(R.string.tip);
        String message = activity.resources.getString(R.string.tips_content_del);

        activity.confirmDialog = new ConfirmDialog(activity, title, message);
        activity.confirmDialog.show();
        activity.confirmDialog.cancelButton.setOnClickListener(new MyGoodsDeleteCancelListener(this));
        activity.confirmDialog.confirmButton.setOnClickListener(new MyGoodsDeleteRemoveListener(this));
        dialog.dismiss();
    }
}
