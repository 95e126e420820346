/*
 * Adds a second public reference, categories, to the same list the parent holds as items, so a
 * change made through either name shows in both.
 */
package com.telnotix.hamster.adapter;

import android.content.Context;

import com.telnotix.hamster.model.CATEGORY;

import java.util.ArrayList;

/**
 * CategoryAdapter whose list is read as categories by the goods filter screens.
 */
public class CategoryFilterAdapter extends CategoryAdapter {
	public ArrayList<CATEGORY> categories;

	public CategoryFilterAdapter(ArrayList<CATEGORY> categories, Context context) {
		super(categories, context);
		this.categories = categories;
	}
}
