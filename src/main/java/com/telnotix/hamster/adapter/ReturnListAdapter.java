/*
 * Binds return orders to list rows and forwards row and more-button clicks to an optional
 * listener. Each bind creates a ReturnRowClickListener holding the row position. That listener
 * reads the adapter's package-visible listener field only when clicked, so setListener may be
 * called before or after rows appear. getReturnOrder gives callers the typed item for a position.
 */
package com.telnotix.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnotix.hamster.model.ReturnOrder;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

/**
 * 售后退货列表适配器：每行显示退货单号、状态、商品、退款金额和申请时间，行和更多按钮的点击交给监听。
 */
public class ReturnListAdapter extends BaseAdapter {

    public interface OnReturnItemClickListener {
        void onItemClick(View v, int position);
    }

    private Context context;
    private ArrayList<ReturnOrder> returnList;
    /**
     * Package-visible so ReturnRowClickListener can read it at click time; while it is null,
     * clicks are ignored.
     */
    OnReturnItemClickListener listener;

    public ReturnListAdapter(Context context, ArrayList<ReturnOrder> returnList) {
        this.context = context;
        this.returnList = returnList;
    }

    public void setListener(OnReturnItemClickListener listener) {
        this.listener = listener;
    }

    public ReturnOrder getReturnOrder(int position) {
        return returnList.get(position);
    }

    @Override
    public int getCount() {
        return returnList.size();
    }

    @Override
    public Object getItem(int position) {
        return returnList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_return_list, parent, false);
        }
        ReturnOrder item = returnList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_return_sn)).setText(item.getReturnSn());
        ((TextView) convertView.findViewById(R.id.tv_return_status)).setText(item.getLabelReturnStatus());
        // May be null, and then the goods text is left empty; otherwise it reads as name plus
        // count, for example a name followed by x2.
        ReturnOrder.ReturnGoods goods = item.getGoodsItem();
        ((TextView) convertView.findViewById(R.id.tv_return_goods)).setText(goods == null ? "" : goods.getGoodsName() + " x" + goods.getReturnNumber());
        ((TextView) convertView.findViewById(R.id.tv_return_price)).setText(item.getFormattedRefundPrice());
        ((TextView) convertView.findViewById(R.id.tv_return_time)).setText(item.getApplyTime());
        // A new listener on every bind, because a recycled row must report its current position,
        // not the one it was first inflated for.
        ReturnRowClickListener clickListener = new ReturnRowClickListener(this, position);
        convertView.setOnClickListener(clickListener);
        // The row and its more button share one listener, so the receiver tells them apart only by
        // the view it is given.
        convertView.findViewById(R.id.iv_orderlist_more).setOnClickListener(clickListener);
        return convertView;
    }
}
