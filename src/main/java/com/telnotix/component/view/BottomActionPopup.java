/*
 * Builds the full-width order action popup from popup_order_action. Item visibility comes from the
 * order type and the grab flag, and show(anchor) places the popup at the bottom of the anchor's
 * window; the caller attaches listeners to the public fields.
 */
package com.telnotix.component.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ecmoban.android.shopkeeper.nenggeimall.R;
import com.telnotix.consts.OrderType;

/**
 * Order menu at the bottom of the screen. An unpaid order offers price change, payment and close;
 * a paid one not yet shipped offers shipping, dispatch (or cancel dispatch when grabbed) and close;
 * a shipped or finished one offers express info. Every order offers its action list.
 */
public class BottomActionPopup extends PopupWindow {
    public View sendGoodsView, changePriceView, surePayView, actionListView, closeOrderView, expressInfoView,
            dispatchView, cancelDispatchView;

    public BottomActionPopup(Context context, OrderType type) {
        // isGrab 0 means not grabbed, so an order waiting to ship shows dispatch rather than
        // cancel dispatch.
        this(context, type, 0);
    }

    public BottomActionPopup(Context context, OrderType type, int isGrab) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_order_action, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View v = getContentView();
        sendGoodsView = v.findViewById(R.id.popup_order_send);
        changePriceView = v.findViewById(R.id.popup_order_price);
        surePayView = v.findViewById(R.id.popup_order_pay);
        actionListView = v.findViewById(R.id.popup_order_actions);
        closeOrderView = v.findViewById(R.id.popup_order_close);
        expressInfoView = v.findViewById(R.id.popup_order_express);
        dispatchView = v.findViewById(R.id.popup_order_dispatch);
        cancelDispatchView = v.findViewById(R.id.popup_order_cancel_dispatch);
        boolean unpaid = type == OrderType.AWAIT_PAY;
        // PAYED and AWAIT_SHIP both count as waiting to ship.
        boolean toShip = type == OrderType.PAYED || type == OrderType.AWAIT_SHIP;
        show(changePriceView, unpaid);
        show(surePayView, unpaid);
        show(closeOrderView, unpaid || toShip);
        show(sendGoodsView, toShip);
        // Only isGrab 1 counts as grabbed; any other value, such as 2, shows dispatch.
        show(dispatchView, toShip && isGrab != 1);
        show(cancelDispatchView, toShip && isGrab == 1);
        // A type outside all these sets shows only actionListView, which is never hidden.
        show(expressInfoView, type == OrderType.SHIPPED || type == OrderType.FINISHED);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    private static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void show(View anchor) {
        // The anchor only supplies the window; Gravity.BOTTOM with zero offsets puts the popup at
        // the bottom edge.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
