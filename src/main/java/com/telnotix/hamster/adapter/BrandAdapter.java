/*
 * Binds a caller-owned list of Brand objects to list rows in one of two modes, chosen by
 * rightViewWidth at construction. getView inflates a row once, sizes its right-hand delete panel
 * to rightViewWidth, and shows the delete icon only when that width is positive. Each bind then
 * sets the name, the check mark (chooser mode only) and a shared click handler. Clicks on the icon
 * and on the panel both reach BrandItemClickListener with the row position, so the caller tells
 * them apart by the view.
 */
package com.telnotix.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.hamster.model.Brand;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

/**
 * Brand rows. With a right view width (the swipe list of chosen brands) a row has a delete icon and
 * a delete panel on the right; without one (the chooser) it shows whether the brand is checked.
 */
public class BrandAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Public and kept by reference: callers edit it and must call notifyDataSetChanged for the
	 * rows to follow.
	 */
	public ArrayList<Brand> brands;
	/**
	 * Width handed to the delete panel's layout params; 0 selects the chooser mode with no delete
	 * icon.
	 */
	private int rightViewWidth;
	private BrandItemClickListener listener;

	public interface BrandItemClickListener {
		void onItemClick(View view, int position);
	}

	public BrandAdapter(Context context, ArrayList<Brand> brands, int rightViewWidth) {
		this.context = context;
		this.brands = brands;
		this.rightViewWidth = rightViewWidth;
	}

	public void setListener(BrandItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return brands.size();
	}

	@Override
	public Object getItem(int position) {
		return brands.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.brand_item, parent, false);
			// Done only when a row is first inflated; rightViewWidth never changes after
			// construction, so a recycled row already has the right size and icon visibility.
			view.findViewById(R.id.ll_brands_delete).setLayoutParams(new LinearLayout.LayoutParams(
					rightViewWidth, LinearLayout.LayoutParams.MATCH_PARENT));
			view.findViewById(R.id.iv_brands_del).setVisibility(rightViewWidth > 0 ? View.VISIBLE : View.GONE);
		}
		Brand brand = brands.get(position);
		((TextView) view.findViewById(R.id.tv_brands_name)).setText(brand.getName());
		// The mark shows only when the width is 0 and the brand's isChecked is true; INVISIBLE
		// rather than GONE keeps the mark's space, so names line up.
		view.findViewById(R.id.iv_brands_check).setVisibility(rightViewWidth == 0 && brand.isChecked() ? View.VISIBLE : View.INVISIBLE);
		// Built on every bind so the captured position matches the row now shown; a recycled view
		// would otherwise report the position it had before.
		View.OnClickListener click = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onItemClick(v, position);
				}
			}
		};
		view.findViewById(R.id.iv_brands_del).setOnClickListener(click);
		view.findViewById(R.id.ll_brands_delete).setOnClickListener(click);
		return view;
	}
}
