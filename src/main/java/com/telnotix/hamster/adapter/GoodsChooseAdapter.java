/*
 * Binds a List of GOODS to chooser rows showing a thumbnail, name, shop price and a check mark
 * that follows each item's choose flag. The row view itself gets one click handler per bind, which
 * reports the position to GoodsChooseItemListener. The adapter doesn't toggle choose; the listener
 * flips the flag and calls notifyDataSetChanged. items is public and kept by reference, so a
 * caller may replace or extend it before refreshing.
 */
package com.telnotix.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.hamster.model.GOODS;
import com.telnotix.util.ImageDisplayHelper;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.List;

/**
 * Goods rows of the chooser: picture, name, price and a mark when chosen. A click on a row goes to
 * the listener with the row's position in items.
 */
public class GoodsChooseAdapter extends BaseAdapter {
	private Context context;
	public List<GOODS> items;
	private GoodsChooseItemListener listener;

	public interface GoodsChooseItemListener {
		void onItemClick(View v, int position);
	}

	public GoodsChooseAdapter(Context context, List<GOODS> items) {
		this.context = context;
		this.items = items;
	}

	public void setListener(GoodsChooseItemListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.goods_choose_item, parent, false);
		}
		GOODS goods = items.get(position);
		((TextView) view.findViewById(R.id.tv_goods_choose_name)).setText(goods.getName());
		((TextView) view.findViewById(R.id.tv_goods_choose_price)).setText(goods.getShop_price());
		// getImg must not be null, since its thumb is read directly.
		ImageDisplayHelper.getInstance().display((ImageView) view.findViewById(R.id.iv_goods_choose_img), goods.getImg().getThumb());
		// INVISIBLE keeps the mark's space, so the layout doesn't shift as goods are chosen.
		view.findViewById(R.id.iv_goods_choose_check).setVisibility(goods.isChoose() ? View.VISIBLE : View.INVISIBLE);
		// A fresh handler on each bind keeps the captured position in step with the goods the
		// recycled row now shows.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onItemClick(v, position);
				}
			}
		});
		return view;
	}
}
