package com.telnotix.hamster.adapter;

import android.content.Context;

import com.telnotix.hamster.model.GOODS;

import java.util.ArrayList;

/**
 * Goods rows with a tick box in choice mode 2 and an optional "more" icon.
 */
public class CategoryMoveGoodsListAdapter extends GoodsListAdapter {

    public interface GoodsCheckListener extends GoodsListAdapter.GoodsCheckListener {
    }

    /** 1 plain rows, 2 rows with tick boxes. */
    public int choiceMode;
    private boolean showMore;

    public CategoryMoveGoodsListAdapter(Context context, ArrayList<GOODS> goodsList, int choiceMode, boolean showMore) {
        super(context, goodsList);
        this.choiceMode = choiceMode;
        this.showMore = showMore;
    }

    public void setGoodsCheckListener(GoodsListAdapter.GoodsCheckListener listener) {
        this.listener = listener;
    }

    public void setOnMoreClickListener(GoodsListAdapter.GoodsCheckListener listener) {
        setGoodsCheckListener(listener);
    }

    @Override
    protected boolean showCheck() {
        return choiceMode == 2;
    }

    @Override
    protected boolean showMore() {
        return showMore;
    }
}
