/*
 * First step of taking a goods-list item off sale from the popup menu. It shows a ConfirmDialog
 * with the off-sale tip and stores it as activity.confirmDialog. The cancel and confirm buttons
 * are wired with this object as their parent, and then the popup is dismissed.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.component.view.ActionPopup;
import com.telnotix.component.view.ConfirmDialog;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * 商品列表界面，下架操作
 */
class MyGoodsOffSaleConfirmListener implements View.OnClickListener {
    final MyGoodsActivity activity;
    final int position;
    /**
     * The confirm handler converts this with toSaleStatus to get the status sent with the toggle.
     * Position is the item's index in goodsListModel.goodsList.
     */
    final int index;
    final ActionPopup dialog;

    MyGoodsOffSaleConfirmListener(MyGoodsActivity activity, int position, int index, ActionPopup dialog) {
        this.activity = activity;
        this.position = position;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String title = activity.resources.getString(R.string.tip);
        String content = activity.resources.getString(R.string.tips_content_off_sale);

        activity.confirmDialog = new ConfirmDialog(activity, title, content);
        activity.confirmDialog.show();
        activity.confirmDialog.cancelButton.setOnClickListener(new MyGoodsOffSaleCancelListener(this));
        activity.confirmDialog.confirmButton.setOnClickListener(new MyGoodsOffSaleRemoveListener(this));
        dialog.dismiss();
    }
}
