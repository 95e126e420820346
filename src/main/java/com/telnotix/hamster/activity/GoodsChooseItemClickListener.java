package com.telnotix.hamster.activity;

import android.view.View;

import com.telnotix.hamster.adapter.GoodsChooseAdapter;

class GoodsChooseItemClickListener implements GoodsChooseAdapter.GoodsChooseItemListener {
    final GoodsChooseActivity activity;

    GoodsChooseItemClickListener(GoodsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Flips the item's checked state; checkedCount moves by one each way, so it matches only
        // if every toggle passes through here.
        if (activity.adapter.items.get(position).isChoose()) {
            activity.adapter.items.get(position).setChoose(false);
            activity.checkedCount--;
        } else {
            activity.adapter.items.get(position).setChoose(true);
            activity.checkedCount++;
        }

        // Summary is refreshed before the list redraws.
        activity.refreshSummary();
        activity.adapter.notifyDataSetChanged();
    }
}
