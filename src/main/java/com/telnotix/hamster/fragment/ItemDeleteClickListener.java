package com.telnotix.hamster.fragment;

import android.view.View;

import com.telnotix.component.view.ConfirmDialog;
import com.telnotix.component.view.LeftSlidingListView;

/**
 * Confirms deleting one list row, fixed to the position it was created for.
 */
class ItemDeleteClickListener implements View.OnClickListener {
    final ItemDeleteButtonListener outer;
    final int position;
    final ConfirmDialog swipeView;

    ItemDeleteClickListener(ItemDeleteButtonListener outer, int position, ConfirmDialog swipeView) {
        this.outer = outer;
        this.position = position;
        this.swipeView = swipeView;
    }

    @Override
    public void onClick(View v) {
        // The id is read before the row is removed, because removing shifts later rows into this
        // position.
        outer.fragment.itemModel.delete(outer.fragment.itemList.get(position).getId());

        outer.fragment.listView.hiddenRight(LeftSlidingListView.mCurrentItemView);
        outer.fragment.itemList.remove(position);
        outer.fragment.adapter.notifyDataSetChanged();
        swipeView.dismiss();
    }
}
