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
        // Flips the item's checked state and keeps its id among the chosen ones, which outlive
        // the reloads of a search.
        if (activity.adapter.items.get(position).isChoose()) {
            activity.adapter.items.get(position).setChoose(false);
            activity.chosenIds.remove(activity.adapter.items.get(position).getId());
        } else {
            activity.adapter.items.get(position).setChoose(true);
            activity.chosenIds.add(activity.adapter.items.get(position).getId());
        }

        // Summary is refreshed before the list redraws.
        activity.refreshSummary();
        activity.adapter.notifyDataSetChanged();
    }
}
