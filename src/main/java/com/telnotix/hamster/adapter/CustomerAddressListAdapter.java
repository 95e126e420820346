package com.telnotix.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnotix.hamster.model.ADDRESS;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

/**
 * The customer's saved addresses. A tap on the row or on its edit button goes to the listener.
 */
public class CustomerAddressListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<ADDRESS> addresses;
	private ItemActionListener listener;

	public interface ItemActionListener {
		void onItemAction(View view, int position);
	}

	public CustomerAddressListAdapter(Context context, ArrayList<ADDRESS> addresses) {
		this.context = context;
		this.addresses = addresses;
	}

	public void setListener(ItemActionListener listener) {
		this.listener = listener;
	}

	public ADDRESS getAddress(int position) {
		return addresses.get(position);
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.order_item_address, parent, false);
		}
		ADDRESS address = addresses.get(position);
		((TextView) convertView.findViewById(R.id.tv_address_name)).setText(address.getConsignee() + "  " + address.getMobile());
		((TextView) convertView.findViewById(R.id.tv_address_detail)).setText(address.getAddress());
		View.OnClickListener click = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) listener.onItemAction(v, position);
			}
		};
		convertView.setOnClickListener(click);
		convertView.findViewById(R.id.ll_edit_address).setOnClickListener(click);
		return convertView;
	}
}
