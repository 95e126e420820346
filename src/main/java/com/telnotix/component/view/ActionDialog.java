/*
 * Builds the return action popup from dialog_return_action. The constructor finds each action view
 * and shows or hides it by order type and return status; the caller attaches listeners to the
 * public fields. show(anchor) measures the content first so the popup can sit to the anchor's
 * left.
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
import com.telnotix.consts.OrderType;

/**
 * Menu of one return, by its kind and status: agree while awaiting check; receive the goods once
 * agreed (not for refund-only); refund an agreed refund or a received return; for a repair or
 * exchange, send the goods back (waiting to ship or received) or finish it (shipped). The action
 * list is always offered.
 */
public class ActionDialog extends PopupWindow {
    public View cancelView, agreeView, actionListView, payBackView, confirmCompleteView, confirmCompleteAltView;

    public ActionDialog(Context context, OrderType type, String returnStatus) {
        super(LayoutInflater.from(context).inflate(R.layout.dialog_return_action, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View v = getContentView();
        agreeView = v.findViewById(R.id.return_action_agree);
        cancelView = v.findViewById(R.id.return_action_cancel);
        payBackView = v.findViewById(R.id.return_action_payback);
        confirmCompleteView = v.findViewById(R.id.return_action_send);
        confirmCompleteAltView = v.findViewById(R.id.return_action_finish);
        actionListView = v.findViewById(R.id.return_action_list);
        // String.valueOf turns a null status into the text "null", which matches no status, so
        // only the action list shows and equals never meets null.
        String status = String.valueOf(returnStatus);
        // REPAIR and EXCHANGE share the send-back and finish actions.
        boolean repair = type == OrderType.REPAIR || type == OrderType.EXCHANGE;
        show(agreeView, status.equals("await_check"));
        // Shown for an agreed order of any type but REFUND.
        show(cancelView, status.equals("agreed") && type != OrderType.REFUND);
        // For REFUND it shows once agreed; for RETURN only once received; for other types never.
        // For example, REPAIR with received gives false.
        show(payBackView, type == OrderType.REFUND ? status.equals("agreed") : type == OrderType.RETURN && status.equals("received"));
        show(confirmCompleteView, repair && (status.equals("wait_ship") || status.equals("received")));
        show(confirmCompleteAltView, repair && status.equals("shipped"));
        // The transparent background with outside touch lets a tap outside the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    private static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Opens to the left of the anchor. */
    public void show(View anchor) {
        View v = getContentView();
        // UNSPECIFIED lets the content report its natural size before the popup has a window.
        v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // A showAsDropDown popup starts under the anchor's bottom-left. Moving it left by its own
        // width and up by the anchor's height puts its right edge at the anchor's left and its top
        // level with the anchor's top.
        showAsDropDown(anchor, -v.getMeasuredWidth(), -anchor.getHeight());
    }
}
