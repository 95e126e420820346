/*
 * Lists saved shop logins as name @ API URL. A current marker shows on every row whose API equals
 * the one given at construction. The adapter shows nothing until setShops supplies data.
 */
package com.telnotix.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnotix.hamster.model.LoginInfo;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the saved shops: user name @ API URL; the shop whose API is currentApi is marked.
 */
public class ShopListAdapter extends BaseAdapter {
    private final Context context;
    private final String currentApi;
    /**
     * Starts empty so getCount returns 0 before setShops is called.
     */
    private List<LoginInfo> shops = new ArrayList<LoginInfo>();

    public ShopListAdapter(Context context, String currentApi) {
        this.context = context;
        this.currentApi = currentApi;
    }

    /**
     * Keeps the given list itself and redraws at once; the list must not be null, since getCount
     * reads its size.
     */
    public void setShops(List<LoginInfo> shops) {
        this.shops = shops;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shops.size();
    }

    @Override
    public LoginInfo getItem(int position) {
        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop, parent, false);
        }
        LoginInfo info = shops.get(position);
        ((TextView) convertView.findViewById(R.id.tv_shop_name)).setText(info.getName() + " @ " + info.getApi());
        // equals is called on the row's API, so a null currentApi marks no row. If saved APIs
        // repeat, more than one row is marked.
        convertView.findViewById(R.id.tv_shop_current).setVisibility(info.getApi().equals(currentApi) ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
