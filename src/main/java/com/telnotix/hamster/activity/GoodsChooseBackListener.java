/*
 * Back button handler for GoodsChooseActivity: while searchMode is on it only leaves search mode
 * and the screen stays; otherwise it finishes the activity.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class GoodsChooseBackListener implements View.OnClickListener {
    final GoodsChooseActivity activity;

    GoodsChooseBackListener(GoodsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.searchMode) {
            // 退出搜索模式
            activity.exitSearchMode();
        } else {
            activity.finish();
        }
    }
}
