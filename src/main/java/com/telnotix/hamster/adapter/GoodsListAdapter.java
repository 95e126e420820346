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
 * Goods rows: picture, name and price. Taps on the row body, the tick box and the "more" icon go to
 * the listener with the row position.
 */
public class GoodsListAdapter extends BaseAdapter {

    public interface GoodsCheckListener {
        void onItemClick(View v, int position);
    }

    protected Context context;
    public ArrayList<GOODS> goodsList;
    protected GoodsCheckListener listener;

    public GoodsListAdapter(Context context, ArrayList<GOODS> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public int getCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Whether rows show the tick box. */
    protected boolean showCheck() {
        return false;
    }

    /** Whether rows show the "more" icon. */
    protected boolean showMore() {
        return false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.goods_list_item, parent, false);
        }
        GOODS goods = goodsList.get(position);
        ImageView image = (ImageView) convertView.findViewById(R.id.iv_goodslist_img);
        if (goods.getImg() != null) {
            ImageDisplayHelper.getInstance().display(image, goods.getImg().getThumb());
        }
        ((TextView) convertView.findViewById(R.id.tv_goodslist_name)).setText(goods.getName());
        ((TextView) convertView.findViewById(R.id.tv_goodslist_price)).setText(goods.getShop_price());
        View check = convertView.findViewById(R.id.goodslist_check_item);
        check.setVisibility(showCheck() ? View.VISIBLE : View.GONE);
        ((ImageView) convertView.findViewById(R.id.iv_goodslist_check)).setImageResource(
                goods.isChoose() ? R.drawable.goods_cb_checked : R.drawable.goods_cb_unchecked);
        View more = convertView.findViewById(R.id.iv_goodslist_more);
        more.setVisibility(showMore() ? View.VISIBLE : View.GONE);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(v, position);
            }
        };
        check.setOnClickListener(click);
        more.setOnClickListener(click);
        convertView.findViewById(R.id.goods_item_left).setOnClickListener(click);
        return convertView;
    }
}
