/*
 * Runs a goods search from the keyboard's search action in GoodsSearchActivity. It stores the
 * typed keyword on the activity and starts either a trash load or a goods list load.
 */
package com.telnotix.hamster.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.telnotix.component.view.MessageDialog;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class GoodsSearchEditorActionListener implements TextView.OnEditorActionListener {
    final GoodsSearchActivity activity;

    GoodsSearchEditorActionListener(GoodsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId,
                                  KeyEvent event) {
        String input_hint = activity.context.getString(R.string.search_please_input);
        // The keyboard is hidden on every editor action, not only on search.
        activity.hideKeyboard();
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // All whitespace is removed, even inside the text, so "red  tea" searches "redtea"; a
            // blank entry becomes empty and shows the input hint dialog.
            activity.keyword = activity.searchInput.getText().toString().replaceAll("\\s*", "");
            if (TextUtils.isEmpty(activity.keyword)) {
                new MessageDialog(activity, input_hint).show();
            } else if (activity.goodsType == 3) {
                // goodsType 3 searches the trash; other types reload goodsList with the
                // keyword.
                activity.trashRequest.loadTrashList(activity.keyword, true);
            } else {
                activity.goodsListRequest.loadGoods(activity.userSession, activity.getSaleParam(activity.goodsType),
                        "true",
                        "sort_order",
                        activity.keyword,
                        0, activity.shopApi, true, false);
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
