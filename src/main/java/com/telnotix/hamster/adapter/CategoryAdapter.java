/*
 * Shows one level of CATEGORY items and reports taps on a row's name or arrow to an optional
 * CategoryPickItemListener. Whether that listener is set decides how the rows behave. With it, the
 * arrow appears for categories that have children, and both the name and the arrow get click
 * handlers. Without it, no handlers are attached and the list's own item click handles the row.
 * Each item's choose flag drives the highlight through setSelected, so callers change isChoose and
 * refresh.
 */
package com.telnotix.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnotix.hamster.model.CATEGORY;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

/**
 * One level of the category tree: the name (pick) and, for a category with children, an arrow
 * (drill down). The list is kept by reference; a chosen category is drawn highlighted.
 */
public class CategoryAdapter extends BaseAdapter {
	public ArrayList<CATEGORY> items;
	private Context context;
	private CategoryPickItemListener listener;

	public interface CategoryPickItemListener {
		void onItemClick(View view, int position);
	}

	public CategoryAdapter(ArrayList<CATEGORY> items, Context context) {
		this.items = items;
		this.context = context;
	}

	public void setPickItemListener(CategoryPickItemListener listener) {
		this.listener = listener;
	}

	public CATEGORY getCategory(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.category_item, parent, false);
		}
		CATEGORY category = items.get(position);
		TextView name = (TextView) view.findViewById(R.id.filter_name);
		View next = view.findViewById(R.id.ll_right_filter);
		name.setText(category.getCat_name());
		// setSelected lets the row's state drawables mark the chosen category; the flag is read
		// fresh on every bind, so a recycled row takes on its new item's state.
		name.setSelected(category.isChoose());
		// Without a pick listener the whole row is left to the list's own item click (multi-pick).
		next.setVisibility(listener != null && category.isHave_child() ? View.VISIBLE : View.GONE);
		if (listener != null) {
			// Built per bind so the position matches the current row; name and arrow share it, and
			// the listener tells them apart by the view it receives.
			View.OnClickListener click = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onItemClick(v, position);
				}
			};
			name.setOnClickListener(click);
			next.setOnClickListener(click);
		}
		return view;
	}
}
