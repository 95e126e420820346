package com.telnotix.hamster.activity;

import android.view.View;

class MyGoodsResetRemoveListener implements View.OnClickListener {
    final MyGoodsResetConfirmListener parent;

    MyGoodsResetRemoveListener(MyGoodsResetConfirmListener parent) {
        this.parent = parent;
    }

    /**
     * 点击确定按钮
     */
    @Override
    public void onClick(View v) {
        // The id is read from trashedGoods before the same entry is removed there.
        parent.activity.recycleModel.restoreGoods(
                parent.activity.recycleModel.trashedGoods.get(parent.position).getId());
        parent.activity.recycleModel.trashedGoods.remove(parent.position);
        parent.activity.confirmDialog.dismiss();
    }
}
