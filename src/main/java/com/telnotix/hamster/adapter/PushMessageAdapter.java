/*
 * Binds push messages to rows whose right-hand delete view is sized to the width the sliding list
 * reveals. The delete view's tag carries the row position. One click listener from the caller is
 * shared by all rows and reads that tag to know which message to remove.
 */
package com.telnotix.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnotix.hamster.model.PushMessage;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

/**
 * Push message rows, each as wide as the list plus its delete button, which the list reveals by
 * swiping; the button's tag is the row position.
 */
public class PushMessageAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<PushMessage> messages;
	private int rightViewWidth;
	private View.OnClickListener deleteListener;

	public PushMessageAdapter(Context context, ArrayList<PushMessage> messages, int rightViewWidth, View.OnClickListener deleteListener) {
		this.context = context;
		this.messages = messages;
		this.rightViewWidth = rightViewWidth;
		this.deleteListener = deleteListener;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_push_message, parent, false);
		}
		PushMessage message = messages.get(position);
		// Set on every bind, so fresh and recycled rows alike get the width the list slides by.
		convertView.findViewById(R.id.tv_delete).getLayoutParams().width = rightViewWidth;
		// Retagged on every bind because a recycled row may now show a different position; the
		// shared delete listener relies on this tag being the Integer position.
		convertView.findViewById(R.id.tv_delete).setTag(position);
		convertView.findViewById(R.id.tv_delete).setOnClickListener(deleteListener);
		((TextView) convertView.findViewById(R.id.tv_title)).setText(message.getTitle());
		((TextView) convertView.findViewById(R.id.tv_content)).setText(message.getContent());
		((TextView) convertView.findViewById(R.id.tv_time)).setText(message.getTime());
		return convertView;
	}
}
