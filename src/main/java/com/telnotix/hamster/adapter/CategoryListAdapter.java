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
 * Category management rows: name, arrow to the children, and a right panel (edit, delete) that the
 * sliding list reveals. The row whose cat_id is selectedId is drawn highlighted.
 */
public class CategoryListAdapter extends BaseAdapter {
	ArrayList<CATEGORY> categories;
	Context context;
	int rightViewWidth;
	boolean showPath;
	public int selectedId;
	private ItemActionListener listener;

	public interface ItemActionListener {
		void onItemAction(View view, int position);
	}

	public CategoryListAdapter(Context context, ArrayList<CATEGORY> categories, int rightViewWidth) {
		this.context = context;
		this.categories = categories;
		this.rightViewWidth = rightViewWidth;
	}

	public void setItemActionListener(ItemActionListener listener) {
		this.listener = listener;
	}

	public CATEGORY getCategory(int position) {
		return categories.get(position);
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
			view = LayoutInflater.from(context).inflate(R.layout.category_list_item, parent, false);
			view.findViewById(R.id.ll_category_left).setLayoutParams(new LinearLayout.LayoutParams(
					parent.getWidth() > 0 ? parent.getWidth() : LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			view.findViewById(R.id.ll_category_right).setLayoutParams(new LinearLayout.LayoutParams(
					rightViewWidth, LinearLayout.LayoutParams.MATCH_PARENT));
		}
		CATEGORY category = categories.get(position);
		TextView name = (TextView) view.findViewById(R.id.tv_category_name);
		name.setText(category.getCat_name());
		name.setSelected(category.getCat_id() == selectedId);
		TextView path = (TextView) view.findViewById(R.id.tv_category_path);
		path.setText(category.getAll_parent());
		path.setVisibility(showPath && category.getParent_id() != 0 ? View.VISIBLE : View.GONE);
		View next = view.findViewById(R.id.ll_next_category);
		next.setVisibility(!showPath && category.isHave_child() ? View.VISIBLE : View.INVISIBLE);
		View.OnClickListener click = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onItemAction(v, position);
				}
			}
		};
		name.setOnClickListener(click);
		next.setOnClickListener(click);
		view.findViewById(R.id.ll_category_edit).setOnClickListener(click);
		view.findViewById(R.id.ll_category_delete).setOnClickListener(click);
		return view;
	}
}
