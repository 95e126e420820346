/*
 * Binds promotion goods to list rows, showing name, prices, period and a status label taken from
 * STATUS. When tabIndex is 0 or more, the status comes straight from it. Otherwise each row's
 * status is worked out by comparing the goods' start and end dates with today's date. setTabIndex
 * changes the status source for later binds only, so the caller must refresh the list for it to
 * show.
 */
package com.telnotix.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ecmoban.android.shopkeeper.nenggeimall.R;
import com.telnotix.hamster.model.GOODS;
import com.telnotix.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Promotion rows over the request's own goods list: name, promote and shop price, period and the
 * status of the tab (0 coming, 1 going, 2 finished); with no tab (-1, search) each row's own dates against today.
 */
public class PromotionAdapter extends BaseAdapter {
	/**
	 * Indexed by the status number 0, 1 or 2, so a non-negative tabIndex must stay below 3.
	 */
	private static final int[] STATUS = { R.string.promotion_coming, R.string.promotion_going, R.string.promotion_finished };
	private final Context context;
	private final ArrayList<GOODS> list;
	private int tabIndex;
	/**
	 * Fixed as yyyy-MM-dd when the adapter is built, so rows are judged against that day for as
	 * long as this adapter lives.
	 */
	private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

	public PromotionAdapter(Context context, ArrayList<GOODS> list, int tabIndex) {
		this.context = context;
		this.list = list;
		this.tabIndex = tabIndex;
	}

	public void setTabIndex(int tabIndex) {
		this.tabIndex = tabIndex;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null)
			view = LayoutInflater.from(context).inflate(R.layout.item_promotion, parent, false);
		GOODS goods = list.get(position);
		((TextView) view.findViewById(R.id.tv_promotion_goods_name)).setText(goods.getGoods_name());
		((TextView) view.findViewById(R.id.tv_promotion_price)).setText(goods.getFormatted_promote_price() + " / " + goods.getShop_price());
		((TextView) view.findViewById(R.id.tv_promotion_period)).setText(goods.getFormatted_promote_start_date() + " ~ " + goods.getFormatted_promote_end_date());
		((TextView) view.findViewById(R.id.tv_promotion_status)).setText(STATUS[tabIndex >= 0 ? tabIndex
				: DateUtils.compareDate(goods.getPromote_start_date(), today) > 0 ? 0 : DateUtils.compareDate(goods.getPromote_end_date(), today) < 0 ? 2 : 1]);
		return view;
	}
}
