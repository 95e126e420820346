package com.telnotix.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnotix.hamster.model.STORE;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

/**
 * Stores an order can be dispatched to, each with a check mark; a tap goes to the check listener.
 */
public class DispatchOrdersAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<STORE> stores;
	private CheckListener checkListener;

	public interface CheckListener {
		void onCheck(int position);
	}

	public DispatchOrdersAdapter(Context context, ArrayList<STORE> stores) {
		this.context = context;
		this.stores = stores;
	}

	public void setCheckListener(CheckListener checkListener) {
		this.checkListener = checkListener;
	}

	@Override
	public int getCount() {
		return stores.size();
	}

	@Override
	public Object getItem(int position) {
		return stores.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.order_item_text, parent, false);
		}
		STORE store = stores.get(position);
		((TextView) convertView.findViewById(R.id.order_item_title)).setText(store.getStore_name());
		((TextView) convertView.findViewById(R.id.order_item_sub)).setText(store.getAddress());
		((TextView) convertView.findViewById(R.id.order_item_right)).setText(store.getIs_checked() == 1 ? "\u2714" : "");
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkListener != null) checkListener.onCheck(position);
			}
		});
		return convertView;
	}
}
