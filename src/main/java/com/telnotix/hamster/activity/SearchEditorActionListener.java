/*
 * Runs a search when the keyboard's search action fires on the search screen. It strips all
 * whitespace from the typed text into keywords, then picks a request by searchType: orders,
 * returns, promotions and goods reload their lists in place, while gifts, brands and category hand
 * the keywords back to the caller and close.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        this.activity.context.getString(R.string.search_please_input);
        // The keyboard is hidden for every editor action, not only for search.
        this.activity.hideKeyboard();
        if(actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The pattern removes every whitespace run, inner spaces included, so "red  shoe"
            // becomes "redshoe".
            this.activity.keywords = this.activity.searchInput.getText().toString().replaceAll("\\s*", "");
            if("order".equals(this.activity.searchType)) {
                this.activity.ordersRequest.loadOrders(this.activity.session, "", this.activity.keywords, this.activity.listParams, true);
            } else if("return".equals(this.activity.searchType)) {
                this.activity.returnOrderRequest.loadReturns("", this.activity.keywords, true);
            } else if(!"goods".equals(this.activity.searchType) && !"pgoods".equals(this.activity.searchType)) {
                if("promotion".equals(this.activity.searchType)) {
                    this.activity.promotionRequest.loadPromotions("", this.activity.keywords, this.activity.listParams, true);
                } else if("gifts".equals(this.activity.searchType) || "brands".equals(this.activity.searchType) || "category".equals(this.activity.searchType)) {
                    Intent intent = new Intent();
                    intent.putExtra("KEYWORDS", this.activity.keywords);
                    // Result code 100 and the keywords under "KEYWORDS" go back to the screen that
                    // started this one.
                    this.activity.setResult(100, intent);
                    this.activity.hideKeyboard();
                    this.activity.finish();
                }
            } else {
                this.activity.goodsRequest.loadGoods(this.activity.session, "true", "true", "sort_order", this.activity.keywords, 0, this.activity.listParams, true, false);
            }
        }

        // Returning false reports the action as not consumed, so the framework's default handling
        // still runs.
        return false;
    }
}
