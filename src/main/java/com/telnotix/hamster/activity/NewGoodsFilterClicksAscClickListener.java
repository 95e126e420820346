/*
 * Turns a click on one view of the new-goods filter screen into a call to
 * NewGoodsFilterActivity.onClick. The inherited debounce decides which clicks reach doClick, and
 * each accepted click is handed over with its view.
 */
package com.telnotix.hamster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The ButterKnife base drops repeat clicks until the next frame; accepted clicks go to
 * activity.onClick with the view.
 */
class NewGoodsFilterClicksAscClickListener extends
        DebouncingOnClickListener {
    final NewGoodsFilterActivity$$ViewBinder binder;
    final NewGoodsFilterActivity activity;

    NewGoodsFilterClicksAscClickListener(NewGoodsFilterActivity$$ViewBinder binder, NewGoodsFilterActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The screen's other filter listeners call this same activity method, so the view argument
        // is the only thing that differs between them.
        activity.onClick(v);
    }
}
