/*
 * Binds ORDERS items to order rows showing the order number, status label, consignee, add time and
 * formatted total fee, each exactly as the model returns it. One handler per bind is attached to
 * both the row view and its more icon. It forwards the tapped view and the position to
 * OrderItemClickListener, so the caller decides by the view which action to take. getOrder returns
 * the order at a position, and the list is kept by reference.
 */
package com.telnotix.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnotix.consts.OrderType;
import com.telnotix.hamster.model.ORDERS;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

/**
 * Order rows: number, status, consignee, time and amount, with the "more" icon. A tap on the row or
 * on the icon goes to the listener with the tapped view.
 */
public class NewOrdersListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<ORDERS> orders;
	private OrderItemClickListener listener;

	public interface OrderItemClickListener {
		void onItemClick(View view, int position);
	}

	public NewOrdersListAdapter(Context context, ArrayList<ORDERS> orders, OrderType orderType) {
		this.context = context;
		this.orders = orders;
	}

	public void setOnItemClickListener(OrderItemClickListener listener) {
		this.listener = listener;
	}

	public ORDERS getOrder(int position) {
		return orders.get(position);
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.order_item_order, parent, false);
		}
		// Every text is rewritten on each bind, so a recycled row shows nothing of its previous
		// order.
		ORDERS order = orders.get(position);
		((TextView) convertView.findViewById(R.id.tv_order_sn)).setText(order.getOrder_sn());
		((TextView) convertView.findViewById(R.id.tv_order_status)).setText(order.getLabel_order_status());
		((TextView) convertView.findViewById(R.id.tv_order_consignee)).setText(order.getConsignee());
		((TextView) convertView.findViewById(R.id.tv_order_time)).setText(order.getAdd_time());
		((TextView) convertView.findViewById(R.id.tv_order_amount)).setText(order.getFormatted_total_fee());
		// Built per bind so the captured position matches the order the recycled row now shows.
		View.OnClickListener click = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) listener.onItemClick(v, position);
			}
		};
		convertView.setOnClickListener(click);
		// The icon handles its own taps, so the listener sees the icon rather than the row as v
		// and can tell the two apart.
		convertView.findViewById(R.id.iv_orderlist_more).setOnClickListener(click);
		return convertView;
	}
}
