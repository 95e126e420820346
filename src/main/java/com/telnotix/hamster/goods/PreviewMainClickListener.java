/*
 * Built by GoodsPreviewActivity$$ViewBinder for a single preview control and holding only the
 * binder and the activity it was given.
 */
package com.telnotix.hamster.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder; the activity's onClick tells targets apart by the view passed in.
 */
class PreviewMainClickListener extends DebouncingOnClickListener {
    final GoodsPreviewActivity$$ViewBinder binder;
    final GoodsPreviewActivity activity;

    PreviewMainClickListener(GoodsPreviewActivity$$ViewBinder binder, GoodsPreviewActivity activity){
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Nothing is decided here; the view is handed to the activity's onClick.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
