/*
 * Binds GOODS items to rows whose layout depends on choiceMode and showMore. The check box appears
 * only in mode 2 and reflects each item's choose flag; the more icon appears only when showMore
 * was passed in. The left part, the check box and the more icon share one click handler that
 * reports the view and row position to GoodsCheckListener. The caller tells the actions apart by
 * view, toggles choose itself and refreshes. choiceMode is public, so a screen can switch modes
 * and rebind.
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

import java.util.ArrayList;

/**
 * Goods rows: picture and name (goods_item_left), a check box shown in choice mode 2, and a "more"
 * icon when showMore is set. Every part's click goes to the one listener with the row position.
 */
public class CategoryMoveGoodsListAdapter extends BaseAdapter {
	public ArrayList<GOODS> goodsList;
	/** 1 = plain rows, 2 = rows with check boxes. */
	public int choiceMode;
	private Context context;
	private boolean showMore;
	private GoodsCheckListener listener;

	public interface GoodsCheckListener {
		void onItemClick(View view, int position);
	}

	public CategoryMoveGoodsListAdapter(Context context, ArrayList<GOODS> goodsList, int choiceMode, boolean showMore) {
		this.context = context;
		this.goodsList = goodsList;
		this.choiceMode = choiceMode;
		this.showMore = showMore;
	}

	public void setGoodsCheckListener(GoodsCheckListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		return goodsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.goods_check_item, parent, false);
		}
		GOODS goods = goodsList.get(position);
		ImageView check = (ImageView) view.findViewById(R.id.goodslist_check_item);
		check.setVisibility(choiceMode == 2 ? View.VISIBLE : View.GONE);
		// The image follows isChoose on every bind, even while the box is hidden, so switching to
		// mode 2 shows the current state without extra work.
		check.setImageResource(goods.isChoose() ? R.drawable.goods_cb_checked : R.drawable.goods_cb_unchecked);
		((TextView) view.findViewById(R.id.tv_goods_name)).setText(goods.getName());
		// getImg must not return null here, since its thumb is read directly for the shared image
		// helper.
		ImageDisplayHelper.getInstance().display((ImageView) view.findViewById(R.id.iv_goods_image), goods.getImg().getThumb());
		View more = view.findViewById(R.id.iv_goodslist_more);
		more.setVisibility(showMore ? View.VISIBLE : View.GONE);
		// Built per bind so the captured position matches the goods now shown in a recycled row.
		View.OnClickListener click = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onItemClick(v, position);
				}
			}
		};
		check.setOnClickListener(click);
		more.setOnClickListener(click);
		view.findViewById(R.id.goods_item_left).setOnClickListener(click);
		return view;
	}
}
