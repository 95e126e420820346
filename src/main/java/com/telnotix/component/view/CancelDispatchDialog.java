package com.telnotix.component.view;

import android.content.Context;
import android.widget.TextView;

/**
 * A ConfirmDialog whose button labels can be set; the *Text fields are the button views themselves.
 */
public class CancelDispatchDialog extends ConfirmDialog {
    public TextView cancelText, confirmText, negativeText, positiveText;

    public CancelDispatchDialog(Context context, String title, String message) {
        super(context, title, message);
        negativeText = cancelText = (TextView) cancelButton;
        positiveText = confirmText = (TextView) confirmButton;
    }
}
