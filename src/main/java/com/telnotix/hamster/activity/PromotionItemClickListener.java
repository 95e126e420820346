/*
 * Opens AddPromotionActivity for the clicked goods under request code 101, with TYPE 2 on tab 2
 * and TYPE 1 on any other tab.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PromotionItemClickListener implements AdapterView.OnItemClickListener {

    final PromotionListActivity activity;

    PromotionItemClickListener(PromotionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, AddPromotionActivity.class);
        if (activity.currentTab == 2)
            intent.putExtra("TYPE", 2);
        else
            intent.putExtra("TYPE", 1);
        // Positions past the first are shifted by one (list header)
        int index = position;
        // Positions 0 and 1 both map to goodsList index 0, and position 3 maps to index 2.
        if (position > 0) {
            index = position - 1;
        }
        intent.putExtra("goods_id", activity.promotionApi.goodsList.get(index).getId());
        activity.startActivityForResult(intent, 101);
    }
}
