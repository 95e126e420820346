/*
 * Adapter over a list of ACTION entries that shows each one in an order_item_text row as note, log
 * time and user.
 */
package com.telnotix.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnotix.hamster.model.ACTION;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

/**
 * Rows of an order's operation log: what was done, when, and by whom.
 */
public class ActionLogAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The caller's list itself, not a copy, so changes made to it show once the adapter is
	 * notified.
	 */
	private ArrayList<ACTION> actions;

	public ActionLogAdapter(Context context, ArrayList<ACTION> actions) {
		this.context = context;
		this.actions = actions;
	}

	@Override
	public int getCount() {
		return actions.size();
	}

	@Override
	public Object getItem(int position) {
		return actions.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the row id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused as they are, and all three texts are overwritten below, so no
		// text from an earlier entry remains.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.order_item_text, parent, false);
		}
		ACTION action = actions.get(position);
		((TextView) convertView.findViewById(R.id.order_item_title)).setText(action.getAction_note());
		((TextView) convertView.findViewById(R.id.order_item_sub)).setText(action.getLog_time());
		((TextView) convertView.findViewById(R.id.order_item_right)).setText(action.getAction_user());
		return convertView;
	}
}
