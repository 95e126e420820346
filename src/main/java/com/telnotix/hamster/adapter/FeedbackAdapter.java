/*
 * Read-only adapter that binds Feedback items to the order_item_text layout: content as the title,
 * add time as the subtitle and user name on the right. It sets no click handlers, so taps go to
 * the list's own item click listener. It keeps the list by reference, so additions show after
 * notifyDataSetChanged.
 */
package com.telnotix.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnotix.hamster.model.Feedback;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

/**
 * Rows of feedback threads or of one thread's messages: what was written, when, and by whom.
 */
public class FeedbackAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<Feedback> feedbacks;

	public FeedbackAdapter(Context context, ArrayList<Feedback> feedbacks) {
		this.context = context;
		this.feedbacks = feedbacks;
	}

	@Override
	public int getCount() {
		return feedbacks.size();
	}

	@Override
	public Object getItem(int position) {
		return feedbacks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are inflated once and reused; all three texts are rewritten on each bind, so
		// nothing from a previous item remains.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.order_item_text, parent, false);
		}
		Feedback feedback = feedbacks.get(position);
		((TextView) convertView.findViewById(R.id.order_item_title)).setText(feedback.getContent());
		((TextView) convertView.findViewById(R.id.order_item_sub)).setText(feedback.getAdd_time());
		((TextView) convertView.findViewById(R.id.order_item_right)).setText(feedback.getUser_name());
		return convertView;
	}
}
