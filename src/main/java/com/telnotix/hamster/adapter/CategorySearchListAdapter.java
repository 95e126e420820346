/*
 * Turns on showPath in the constructor, so every row shows its parent path (hidden where parent_id
 * is 0) and no drill-down arrow, while clicks work as in the parent.
 */
package com.telnotix.hamster.adapter;

import android.content.Context;

import com.telnotix.hamster.model.CATEGORY;

import java.util.ArrayList;

/**
 * Search results: the management row with each category's parent path and no drill-down arrow.
 */
public class CategorySearchListAdapter extends CategoryListAdapter {
	public CategorySearchListAdapter(Context context, ArrayList<CATEGORY> categories, int rightViewWidth) {
		super(context, categories, rightViewWidth);
		showPath = true;
	}
}
