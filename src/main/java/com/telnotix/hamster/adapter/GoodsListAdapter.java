/*
 * Binds GOODS items to rows of thumbnail, name and shop price, with no click handling of its own.
 * Taps reach the list's item click listener, and getItem returns the tapped goods. context and
 * goodsList are open to subclasses and callers, which may swap or fill the list and refresh.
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
 * Goods rows: picture, name and price; a tap goes to the list's own item click listener.
 */
public class GoodsListAdapter extends BaseAdapter {

    protected Context context;
    public ArrayList<GOODS> goodsList;

    public GoodsListAdapter(Context context, ArrayList<GOODS> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before data arrives; getItem
        // and getView still index the list directly and are only reached for positions below this
        // count.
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.goods_list_item, parent, false);
        }
        GOODS goods = goodsList.get(position);
        // getImg must not be null here, since its thumb is read directly for the shared image
        // helper.
        ImageDisplayHelper.getInstance().display((ImageView) convertView.findViewById(R.id.iv_goodslist_img), goods.getImg().getThumb());
        ((TextView) convertView.findViewById(R.id.tv_goodslist_name)).setText(goods.getName());
        ((TextView) convertView.findViewById(R.id.tv_goodslist_price)).setText(goods.getShop_price());
        return convertView;
    }
}
