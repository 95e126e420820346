/*
 * Binds chosen categories to swipe-list rows whose right delete panel is sized to the width the
 * list reveals. The small delete icon and the panel both report a click, with the row position, to
 * an optional listener, which decides what deleting means.
 */
package com.telnotix.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.hamster.model.CATEGORY;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

/**
 * Chosen-category rows for the swipe list: name, a delete icon, and the delete panel on the right.
 */
public class SelectedCategoryAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<CATEGORY> categories;
	private int rightViewWidth;
	private CategoryItemListener listener;

	public interface CategoryItemListener {
		void onItemClick(View view, int position);
	}

	public SelectedCategoryAdapter(Context context, ArrayList<CATEGORY> categories, int rightViewWidth) {
		this.context = context;
		this.categories = categories;
		this.rightViewWidth = rightViewWidth;
	}

	public void setListener(CategoryItemListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.select_category_item, parent, false);
			// Done only when the row is inflated, since recycled rows keep these layout params;
			// the height fills the row.
			view.findViewById(R.id.ll_category_delete).setLayoutParams(new LinearLayout.LayoutParams(
					rightViewWidth, LinearLayout.LayoutParams.MATCH_PARENT));
		}
		((TextView) view.findViewById(R.id.tv_category_name)).setText(categories.get(position).getCat_name());
		// Rebuilt on each bind so it captures this bind's position. It reads the listener field at
		// click time, so a listener set later still applies.
		View.OnClickListener click = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onItemClick(v, position);
				}
			}
		};
		view.findViewById(R.id.iv_category_del).setOnClickListener(click);
		// Same handler as the icon, so either way the listener gets the clicked view and the
		// position.
		view.findViewById(R.id.ll_category_delete).setOnClickListener(click);
		return view;
	}
}
