/*
 * Reorders AlbumActivity's items list after a drag in the DragGridView, then refreshes the grid
 * adapter.
 */
package com.telnotix.hamster.activity;

import com.telnotix.component.view.DragGridView;
import com.telnotix.hamster.model.GalleryImage;

/**
 * Moves a dragged album slot to where it was dropped.
 */
class GalleryChangeListener implements DragGridView.OnChangeListener {
    final AlbumActivity activity;

    GalleryChangeListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChange(int from, int to) {
        // The item is removed, then inserted. For from 1 and to 3 on [a,b,c,d], the list becomes
        // [a,c,d,b].
        GalleryImage moved = activity.items.remove(from);
        activity.items.add(to, moved);
        activity.gridAdapter.notifyDataSetChanged();
    }
}
