/*
 * Builds the confirm dialog from dialog_confirm in the ViewsDialog style, fills in the title and
 * message, and exposes the two button views for the caller to wire up.
 */
package com.telnotix.component.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * Title, message and two buttons. The buttons do nothing until the caller sets their listeners.
 */
public class ConfirmDialog extends Dialog {
    public TextView titleView;
    public View confirmButton, cancelButton;

    public ConfirmDialog(Context context, String title, String message) {
        super(context, R.style.ViewsDialog);
        setContentView(R.layout.dialog_confirm);
        titleView = (TextView) findViewById(R.id.confirm_title);
        titleView.setText(title);
        ((TextView) findViewById(R.id.confirm_message)).setText(message);
        confirmButton = findViewById(R.id.confirm_ok);
        // Neither button dismisses the dialog by itself, so its listener must call dismiss.
        cancelButton = findViewById(R.id.confirm_cancel);
    }
}
