/*
 * Shows the names of a list of regions as plain text rows. The adapter keeps the caller's list,
 * not a copy, so refilling that list and notifying the adapter is how another level appears. Item
 * ids are just positions.
 */
package com.telnotix.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnotix.hamster.model.Region;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

/**
 * Region names of one level. It shows the list it was given, which the caller refills in place.
 */
public class RegionAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<Region> regions;

	public RegionAdapter(Context context, ArrayList<Region> regions) {
		this.context = context;
		this.regions = regions;
	}

	@Override
	public int getCount() {
		return regions.size();
	}

	@Override
	public Object getItem(int position) {
		return regions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a fresh row is inflated; a recycled row just has its text replaced.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.order_item_text, parent, false);
		}
		((TextView) convertView.findViewById(R.id.order_item_title)).setText(regions.get(position).getName());
		return convertView;
	}
}
