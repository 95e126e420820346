/*
 * Builds the goods row popup from popup_goods_action and shows items according to goodsType.
 * showAt places it beside an anchor; the caller attaches listeners to the public item fields.
 */
package com.telnotix.component.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * Row menu of a goods list. goodsType 1 (on sale) offers off-sale, 2 (off sale) offers on-sale,
 * both with preview, price edit and delete; 3 (recycle bin) offers preview and restore.
 */
public class ActionPopup extends PopupWindow {
    public View previewItem, cartItem, onSaleItem, offSaleItem, resetItem, deleteItem;

    public ActionPopup(Context context, int goodsType) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_goods_action, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View v = getContentView();
        previewItem = v.findViewById(R.id.popup_goods_preview);
        cartItem = v.findViewById(R.id.popup_goods_cart);
        onSaleItem = v.findViewById(R.id.popup_goods_onsale);
        offSaleItem = v.findViewById(R.id.popup_goods_offsale);
        resetItem = v.findViewById(R.id.popup_goods_reset);
        deleteItem = v.findViewById(R.id.popup_goods_delete);
        // Preview is never hidden. Type 1 adds cart, delete and off-sale; type 2 adds cart, delete
        // and on-sale; type 3 adds only reset. Any other value, such as 0, shows cart and delete
        // without either sale item.
        boolean trash = goodsType == 3;
        cartItem.setVisibility(trash ? View.GONE : View.VISIBLE);
        deleteItem.setVisibility(trash ? View.GONE : View.VISIBLE);
        resetItem.setVisibility(trash ? View.VISIBLE : View.GONE);
        offSaleItem.setVisibility(goodsType == 1 ? View.VISIBLE : View.GONE);
        onSaleItem.setVisibility(goodsType == 2 ? View.VISIBLE : View.GONE);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    /** Opens to the left of the anchor, level with it. */
    public void showAt(View anchor) {
        View v = getContentView();
        v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Moving up (anchor height + popup height) / 2 from the anchor's bottom centres the popup
        // on it. For example, an anchor of 40 and a popup of 120 give -80: the popup spans -40 to
        // 80, and its middle, 20, matches the anchor's middle.
        showAsDropDown(anchor, -v.getMeasuredWidth(), -(anchor.getHeight() + v.getMeasuredHeight()) / 2);
    }
}
