package com.telnotix.hamster.adapter;

import android.content.Context;

import com.telnotix.hamster.model.CATEGORY;

import java.util.List;

/**
 * Category rows of the goods filter screen (same rows and listener as CategoryAdapter).
 */
public class CategoryFilterAdapter extends CategoryAdapter {

    public CategoryFilterAdapter(Context context, List<CATEGORY> categories) {
        super(categories, context);
    }
}
