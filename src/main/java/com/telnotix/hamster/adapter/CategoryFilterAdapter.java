package com.telnotix.hamster.adapter;

import android.content.Context;

import com.telnotix.hamster.model.CATEGORY;

import java.util.ArrayList;

/**
 * Category rows of the goods filter screen (same rows and listener as CategoryAdapter).
 */
public class CategoryFilterAdapter extends CategoryAdapter {

    public CategoryFilterAdapter(ArrayList<CATEGORY> categories, Context context) {
        super(categories, context);
    }
}
