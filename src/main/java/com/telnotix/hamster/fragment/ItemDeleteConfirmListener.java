/*
 * Deletes one stored push message by id, then removes its row from the shared list, refreshes the
 * adapter and closes the dialog.
 */
package com.telnotix.hamster.fragment;

import android.view.View;

import com.telnotix.component.view.ConfirmDialog;
import com.telnotix.component.view.LeftSlidingListView;

/**
 * Confirms deleting one list row, fixed to the position it was created for.
 */
class ItemDeleteConfirmListener implements View.OnClickListener {
    final ItemDeleteButtonListener buttonListener;
    final int position;
    final ConfirmDialog dialog;

    ItemDeleteConfirmListener(ItemDeleteButtonListener buttonListener, int position, ConfirmDialog dialog) {
        this.buttonListener = buttonListener;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The id is read before the row is removed, because removing shifts later rows into this
        // position.
        buttonListener.fragment.itemModel.delete(buttonListener.fragment.itemList.get(position).getId());

        // Closes the delete panel of the row that was slid open before the row itself goes.
        buttonListener.fragment.listView.hiddenRight(LeftSlidingListView.mCurrentItemView);
        // remove(int) drops by index and later rows move up one; for example, deleting 2 of 5 rows
        // leaves positions 0 to 3.
        buttonListener.fragment.itemList.remove(position);
        buttonListener.fragment.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
