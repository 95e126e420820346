/*
 * A ConfirmDialog whose two buttons are also kept as TextViews so callers can relabel them; the
 * casts need confirm_ok and confirm_cancel to be TextViews, or construction throws
 * ClassCastException.
 */
package com.telnotix.component.view;

import android.content.Context;
import android.widget.TextView;

/**
 * A ConfirmDialog whose button labels can be set; the *Text fields are the button views themselves.
 */
public class CancelDispatchDialog extends ConfirmDialog {
    public TextView cancelText, confirmText;

    public CancelDispatchDialog(Context context, String title, String message) {
        super(context, title, message);
        cancelText = (TextView) cancelButton;
        confirmText = (TextView) confirmButton;
    }
}
