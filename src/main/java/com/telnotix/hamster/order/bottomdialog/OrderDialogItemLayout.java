/*
 * A row built in code that inflates its icon and label from a layout and fills them through
 * bindData.
 */
package com.telnotix.hamster.order.bottomdialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * One row of a bottom action sheet: an icon and a label.
 */
public class OrderDialogItemLayout extends LinearLayout {

    public OrderDialogItemLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 16 dp to pixels; at density 2.0 this gives 32 px at the sides and 24 px at top
        // and bottom, the casts dropping any fraction.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad * 3 / 4, pad, pad * 3 / 4);
        setBackgroundResource(R.drawable.views_item_bg);
        inflate(context, R.layout.item_order_dialog, this);
    }

    /**
     * Takes resource ids, not strings, for both the icon and the label.
     */
    public void bindData(int iconRes, int textRes) {
        ((ImageView) findViewById(R.id.order_dialog_item_icon)).setImageResource(iconRes);
        ((TextView) findViewById(R.id.order_dialog_item_text)).setText(textRes);
    }
}
